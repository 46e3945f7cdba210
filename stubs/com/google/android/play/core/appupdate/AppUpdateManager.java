// Stand-in for Play Core in-app updates: the update manager. There is no app store on this device
// to ask, so every check answers that no update is available.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {

    /** Checks for an update; the task delivers the update info. */
    public Task getAppUpdateInfo() {
        return new Task(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, null));
    }

    /** Starts the update flow of the given type for the info, if that type is allowed. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        PendingIntent intent = info.updateIntent(AppUpdateOptions.defaultOptions(appUpdateType));
        if (intent == null) {
            return false;
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
