package app.media.ui;

import android.view.View;
import android.widget.Toast;

import c.d.b.c.d_2;
import c.h.a.a_2;

import java.util.List;

/**
 * Denied branch of NotificationToggleListener's chain. It leaves the switch disabled;
 * NotificationGrantedListener is what sets it enabled again.
 */
public class NotificationDeniedListener implements a_2 {
    public final NotificationToggleListener host;

    public NotificationDeniedListener(NotificationToggleListener host) {
        this.host = host;
    }

    @Override
    public void a(List<String> permissions) {
        d_2.a().a.a("swhShowNotiif Denied");

        Toast.makeText(this.host.fragment.getContext(), "No permission", Toast.LENGTH_LONG).show();

        LoadInfoFragment.getBinding(this.host.fragment).progressText.setText("No permission");
        LoadInfoFragment.getBinding(this.host.fragment).progressText.setVisibility(View.VISIBLE);

        LoadInfoFragment.getBinding(this.host.fragment).showNotifSwitch.setEnabled(false);
    }
}
