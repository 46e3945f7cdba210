package app.media.ui;

import android.content.IntentSender;

import c.d.a.d.a.a.AppUpdateInfo;
import c.d.a.d.a.a.f_2;
import c.d.a.d.a.a.r;
import c.d.a.d.a.j.OnSuccessListener;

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
        if (((r) appUpdateInfo).c == 3) {

            // Resumes the flow with the activity's stored request code; a failure to send the
            // intent is printed only and is not retried.
            try {
                // 1: immediate update type
                ((f_2) ActBase.getComponent(activity)).a(appUpdateInfo,1,activity.boundActivity,ActBase.getDefaultValue(activity));

            } catch ( IntentSender.SendIntentException e ) {
                e.printStackTrace() ;
            }

        }
    }

}
