package app.media.ui;

import android.view.View;

import c.d.b.c.d_2;
import c.h.a.a_2;

import java.util.List;

/**
 * Granted branch. enable is the isChecked value captured when the switch changed, not the switch's
 * state when this runs.
 */
public class NotificationGrantedListener implements a_2 {
    public final NotificationToggleListener host;
    public final boolean enable;

    public NotificationGrantedListener(NotificationToggleListener host, boolean enable) {
        this.host = host;
        this.enable = enable;
    }

    @Override
    public void a(List<String> granted) {
        d_2.a().a.a("swhShowNotiif onGranted");

        LoadInfoFragment.getBinding(this.host.fragment).progressText.setVisibility(View.INVISIBLE);
        LoadInfoFragment.getBinding(this.host.fragment).showNotifSwitch.setEnabled(true);
        // Right after being enabled above, the switch is disabled again here, and the 1000 ms
        // runnable is posted.
        this.host.fragment.onNotificationToggled(enable);
        return;
    }
}
