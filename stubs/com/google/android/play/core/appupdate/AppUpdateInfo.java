// Stand-in for Play Core in-app updates: the update info a check delivers, with its update
// availability.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {

    private final int updateAvailability;

    private final PendingIntent immediateUpdateIntent;

    public AppUpdateInfo(int updateAvailability, PendingIntent immediateUpdateIntent) {
        this.updateAvailability = updateAvailability;
        this.immediateUpdateIntent = immediateUpdateIntent;
    }

    /** One of UpdateAvailability's values. */
    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return updateIntent(options) != null;
    }

    /** The intent that starts an update of the kind options names, or null when none is allowed. */
    PendingIntent updateIntent(AppUpdateOptions options) {
        // Only IMMEDIATE can pass; the library also allows FLEXIBLE when its intent is present.
        return options.appUpdateType == AppUpdateType.IMMEDIATE ? immediateUpdateIntent : null;
    }
}
