package com.tiktok.downloader.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import vendor.logging.AppLogger;

import com.tiktok.downloader.MyApp;

public class BootReceiverRecever extends BroadcastReceiver {

    public void startMonitoring(Context context) {
        // loadShowNote returns a primitive, so this boxed value is never null.
        Boolean bool = MyApp.getInstance().loadShowNote(context);
        // On API 26 and above, monitoring starts in the foreground only when the note preference
        // is true, which is the default. Below 26 it always starts, whatever the preference.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppLogger.getInstance().core.log(new StringBuilder("Setting Start").append(String.valueOf(bool)).toString());
            if (bool) {
                MonitorService.startDownload(context, "", null);
                return;
            }
            return;
        }
        MonitorService.startMonitor(context, "", null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Other actions are ignored.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            AppLogger.getInstance().core.log("ACTION_BOOT_COMPLETED");
            startMonitoring(context);
        }

    }
}
