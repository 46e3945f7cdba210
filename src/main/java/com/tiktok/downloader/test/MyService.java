/*
 * A JobIntentService whose work handler receives each queued intent and does nothing with it.
 */
package com.tiktok.downloader.test;

import android.content.Intent;

import androidx.core.app.JobIntentService;

public class MyService extends JobIntentService {

    @Override
    public void onHandleWork(Intent intent) {
    }
}
