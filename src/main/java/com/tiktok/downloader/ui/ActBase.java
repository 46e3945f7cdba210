package com.tiktok.downloader.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.media.ui.ActBaseResultListener;
import app.media.ui.UpdateResolutionListener;
import vendor.core.update.AppUpdateManager;
import vendor.core.update.UpdateFlowStarter;
import vendor.core.util.FileUtils;

public class ActBase extends AppCompatActivity {

    public ActBase boundActivity;
    public AppUpdateManager component;
    /**
     * Starts at 999 and is read through getDefaultValue.
     */
    public int defaultValue = 999;

    public static int getDefaultValue(ActBase base) {
        return base.defaultValue;
    }

    public static AppUpdateManager getComponent(ActBase base) {
        return base.component;
    }

    /**
     * Must run before onResume can register its listener, because onResume skips the flow while
     * component or boundActivity is null.
     */
    public void bindActivity(ActBase activity) {
        this.boundActivity = activity;
        this.component = FileUtils.getInstance(this).updater.create();
        ((UpdateFlowStarter) component).getFlow().addListener(new UpdateResolutionListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: each getFlow() is a new check, whose task calls this listener once.
        if (this.component != null && this.boundActivity != null) {
            ((UpdateFlowStarter) component).getFlow().addListener(new ActBaseResultListener(this));
        }
    }
}
