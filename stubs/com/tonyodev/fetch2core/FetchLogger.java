package com.tonyodev.fetch2core;

import android.util.Log;

/** Stand-in for Fetch2's default logger: writes to logcat under its tag while enabled. */
public class FetchLogger implements Logger {

    public boolean enabled = true;
    public String tag = "fetch2";

    /**
     * Fetch2's FetchLogger also has e and overloads taking a Throwable; this stub logs through d
     * only.
     */
    @Override
    public void d(String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
