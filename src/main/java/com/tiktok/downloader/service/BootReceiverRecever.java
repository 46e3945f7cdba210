package com.tiktok.downloader.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import c.a.a.a.a_2;
import c.d.b.c.d_2;

import com.tiktok.downloader.MyApp;

public class BootReceiverRecever extends BroadcastReceiver {

    public void startMonitoring(Context context) {
        // loadShowNote returns a primitive, so this boxed value is never null.
        Boolean bool = MyApp.getInstance().loadShowNote(context);
        // On API 26 and above, monitoring starts in the foreground only when the note preference
        // is true, which is the default. Below 26 it always starts, whatever the preference.
        if (Build.VERSION.SDK_INT >= 26) {
            d_2.a().a.a(a_2.a("Setting Start").append(String.valueOf(bool)).toString());
            if (bool) {
                MonitorService.startMonitorForeground(context, "", null);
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
            d_2.a().a.a("ACTION_BOOT_COMPLETED");
            startMonitoring(context);
        }

    }
}
