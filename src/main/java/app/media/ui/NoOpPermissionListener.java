package app.media.ui;

import c.h.a.a_2;

import java.util.List;

/**
 * Fills the first a(...) slot of PermissionToggleListener's chain with no action.
 */
public class NoOpPermissionListener implements a_2 {
    public NoOpPermissionListener(PermissionToggleListener host) {
    }

    @Override
    public void a(List<String> granted) {
    }
}
