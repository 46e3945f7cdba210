package app.media.ui;

import android.widget.CompoundButton;

import c.h.a.c_2;
import c.h.a.f_2;

public class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LoadInfoFragment fragment;

    public NotificationToggleListener(LoadInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on every change in either direction, including the setChecked call in
        // LoadInfoFragment.onCreateView. The new state is carried by NotificationGrantedListener.
        c_2.a(this.fragment.getContext()).a(f_2.a).a(new NotificationGrantedListener(this, isChecked)).b(new NotificationDeniedListener(this)).a(new PermissionGrantedNoopListener(this)).start();
    }
}
