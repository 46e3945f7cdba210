// Stand-in for Play Core in-app updates (minified name kept): the update manager. There is no app
// store on this device to ask, so every check answers that no update is available.
package c.d.a.d.a.a;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import c.d.a.d.a.j.Task;
import vendor.core.update.AppUpdateManager;
import vendor.core.update.UpdateFlowStarter;

public class f_2 implements AppUpdateManager, UpdateFlowStarter {

    /** Checks for an update; the task delivers the update info. */
    @Override
    public Task getFlow() {
        return new Task(new r(1, null));
    }

    /** Starts the update flow of the given type for the info, if that type is allowed. */
    public boolean a(a_2 info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        PendingIntent intent = info.a(c_2.a(appUpdateType));
        if (intent == null) {
            return false;
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
