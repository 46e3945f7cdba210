/*
 * Runs when the storage permission asked for by NotificationToggleListener is refused: logs, shows
 * a toast and writes "No permission" into LoadInfoFragment's progress text, which is made visible.
 */
package app.media.ui;

import android.view.View;
import android.widget.Toast;

import vendor.logging.AppLogger;
import com.yanzhenjie.permission.Action;

import java.util.List;

public class NotificationDeniedListener implements Action<List<String>> {
    public final NotificationToggleListener host;

    public NotificationDeniedListener(NotificationToggleListener host) {
        this.host = host;
    }

    @Override
    public void onAction(List<String> permissions) {
        AppLogger.getInstance().core.log("swhShowNotiif Denied");

        Toast.makeText(this.host.fragment.getContext(), "No permission", Toast.LENGTH_LONG).show();

        LoadInfoFragment.getBinding(this.host.fragment).progressText.setText("No permission");
        LoadInfoFragment.getBinding(this.host.fragment).progressText.setVisibility(View.VISIBLE);

        // onNotificationToggled is not called on this path, so the monitor and saved preference
        // stay as they were.
        LoadInfoFragment.getBinding(this.host.fragment).showNotifSwitch.setEnabled(false);
    }
}
