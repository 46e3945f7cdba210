package com.tiktok.downloader.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.media.ui.ActBaseResultListener;
import app.media.ui.UpdateResolutionListener;
import vendor.core.util.FileUtils;

import com.google.android.play.core.appupdate.AppUpdateManager;

public class ActBase extends AppCompatActivity {

    public ActBase boundActivity;
    public AppUpdateManager appUpdateManager;
    /**
     * Starts at 999 and is read through getUpdateRequestCode.
     */
    public int updateRequestCode = 999;

    public static int getUpdateRequestCode(ActBase base) {
        return base.updateRequestCode;
    }

    public static AppUpdateManager getAppUpdateManager(ActBase base) {
        return base.appUpdateManager;
    }

    /**
     * Must run before onResume can register its listener, because onResume skips the flow while
     * appUpdateManager or boundActivity is null.
     */
    public void bindActivity(ActBase activity) {
        this.boundActivity = activity;
        this.appUpdateManager = FileUtils.getInstance(this).updater.create();
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateResolutionListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: each getAppUpdateInfo() is a new check, whose task calls this
        // listener once.
        if (this.appUpdateManager != null && this.boundActivity != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ActBaseResultListener(this));
        }
    }
}
