package app.media.ui;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateType;
import com.google.android.play.core.appupdate.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

import com.tiktok.downloader.ui.ActBase;

// Update result listener
public class ActBaseResultListener implements OnSuccessListener {

    public final ActBase      activity;

    /**
     * Creates a new instance.
     *
     * @param parent parent activity
     */
    public ActBaseResultListener (ActBase parent) {
        activity = parent;
    }

    /**
     * Handles completion of the app-update check.
     * <p>
     * If a developer-triggered update is already in progress, resume the update flow.
     *
     * @param appUpdateInfo2 update information
     */
    @Override
    public void onSuccess (  Object appUpdateInfo2 ) {

        // The callback passes a plain Object that is cast to update info; any other type throws
        // ClassCastException.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) appUpdateInfo2;

        // 3: developer-triggered update in progress
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {

            // Resumes the flow with the activity's stored request code; a failure to send the
            // intent is printed only and is not retried.
            try {
                // 1: immediate update type
                ActBase.getAppUpdateManager(activity).startUpdateFlowForResult(appUpdateInfo,AppUpdateType.IMMEDIATE,activity.boundActivity,ActBase.getUpdateRequestCode(activity));

            } catch ( IntentSender.SendIntentException e ) {
                e.printStackTrace() ;
            }

        }
    }

}
