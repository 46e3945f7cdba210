// Stand-in for Play Core in-app updates: makes the update manager for the app.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {

    /**
     * The context is unused; the library's factory is the static create(Context).
     */
    public AppUpdateManagerFactory(Context context) {
    }

    public AppUpdateManager create() {
        return new AppUpdateManager();
    }
}
