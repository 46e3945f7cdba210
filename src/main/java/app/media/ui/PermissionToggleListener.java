package app.media.ui;

import android.widget.CompoundButton;

import c.h.a.c_2;
import c.h.a.f_2;

public class PermissionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public PermissionToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String.valueOf(isChecked);
        // Only checking starts the chain. Unchecking does nothing, including when
        // ToggleResetListener or SettingsAutoStartListener does it, which keeps those from
        // looping.
        if (isChecked) {

            c_2.a(this.fragment.getContext())
                    .a(f_2.a)
                    .a(new NoOpPermissionListener(this))

                    .b(new ToggleResetListener(this))


                    .a(new ToggleRationaleHandler(this))
                    .start();
        }
    }
}
