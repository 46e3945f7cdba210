package app.media.ui;

import c.h.a.a_2;

import java.util.List;

public class ToggleResetListener implements a_2 {
    public final PermissionToggleListener toggle;

    public ToggleResetListener(PermissionToggleListener toggle) {
        this.toggle = toggle;
    }

    @Override
    public void a(List<String> denied) {
        // Unchecking fires PermissionToggleListener with false, which starts no new chain, so this
        // cannot loop.
        toggle.fragment.binding.autoDownSwitch.setChecked(false);
    }
}
