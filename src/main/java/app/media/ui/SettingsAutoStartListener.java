/*
 * Handles SettingsFragment's show-note switch: saves a changed value and reapplies the monitor
 * state, then in every case enables the auto-download switch only while this one is on and
 * unchecks it.
 */
package app.media.ui;

import android.widget.CompoundButton;

import com.tiktok.downloader.MyApp;

public class SettingsAutoStartListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public SettingsAutoStartListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String.valueOf(isChecked);
        // Only a real change is saved and applied; the initial setChecked in onViewCreated matches
        // the stored value, so it goes straight to the switch reset below.
        if (MyApp.getInstance().loadShowNote(fragment.getActivity()) != isChecked) {

            MyApp.getInstance().setShowNote(fragment.getActivity(), isChecked);
            this.fragment.applyAutoStart();

            this.fragment.binding.autoDownSwitch.setEnabled(isChecked);
            this.fragment.binding.autoDownSwitch.setChecked(false);
            return;
        }
        this.fragment.binding.autoDownSwitch.setEnabled(isChecked);
        this.fragment.binding.autoDownSwitch.setChecked(false);
    }
}
