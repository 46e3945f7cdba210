package app.media.ui;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.AppUpdateType;
import com.google.android.play.core.appupdate.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.tiktok.downloader.ui.ActBase;

public class UpdateResolutionListener implements OnSuccessListener {
    public final ActBase activity;

    public UpdateResolutionListener(ActBase activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {

        // result must be an AppUpdateInfo, or this cast throws ClassCastException.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {



            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                // The update type passed here matches the one in the check above; change them
                // together. A SendIntentException is printed and otherwise ignored.
                try {
                    ActBase.getAppUpdateManager(this.activity).startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this.activity.boundActivity, ActBase.getUpdateRequestCode(this.activity));
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
