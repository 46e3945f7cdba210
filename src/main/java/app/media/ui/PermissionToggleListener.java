/*
 * Guards SettingsFragment's auto-download switch: turning it on requests the storage permission
 * group, and a refusal makes ToggleResetListener uncheck it. Turning it off, including that reset,
 * does nothing.
 */
package app.media.ui;

import android.widget.CompoundButton;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

public class PermissionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public PermissionToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String.valueOf(isChecked);
        // The grant callback takes no action, so the switch simply stays checked.
        if (isChecked) {

            AndPermission.with(this.fragment.getContext()).runtime()
                    .permission(Permission.Group.STORAGE)
                    .onGranted(new NoOpPermissionListener(this))

                    .onDenied(new ToggleResetListener(this))


                    .rationale(new ToggleRationaleHandler(this))
                    .start();
        }
    }
}
