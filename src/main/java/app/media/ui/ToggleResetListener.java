/*
 * Denial callback for the auto-download switch's permission request: unchecks the switch, which
 * calls PermissionToggleListener again with false, where nothing happens.
 */
package app.media.ui;

import com.yanzhenjie.permission.Action;

import java.util.List;

public class ToggleResetListener implements Action<List<String>> {
    public final PermissionToggleListener toggle;

    public ToggleResetListener(PermissionToggleListener toggle) {
        this.toggle = toggle;
    }

    @Override
    public void onAction(List<String> denied) {
        toggle.fragment.binding.autoDownSwitch.setChecked(false);
    }
}
