/*
 * Runs after NotificationToggleListener's permission request is granted: hides the progress text,
 * re-enables the switch and applies the chosen state through onNotificationToggled.
 */
package app.media.ui;

import android.view.View;

import vendor.logging.AppLogger;
import com.yanzhenjie.permission.Action;

import java.util.List;

public class NotificationGrantedListener implements Action<List<String>> {
    public final NotificationToggleListener host;
    /**
     * The isChecked value captured when the switch moved; it is applied only when this grant
     * callback runs.
     */
    public final boolean enable;

    public NotificationGrantedListener(NotificationToggleListener host, boolean enable) {
        this.host = host;
        this.enable = enable;
    }

    @Override
    public void onAction(List<String> granted) {
        AppLogger.getInstance().core.log("swhShowNotiif onGranted");

        LoadInfoFragment.getBinding(this.host.fragment).progressText.setVisibility(View.INVISIBLE);
        LoadInfoFragment.getBinding(this.host.fragment).showNotifSwitch.setEnabled(true);
        this.host.fragment.onNotificationToggled(enable);
        return;
    }
}
