package app.media.ui;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Fills the onGranted(...) slot of PermissionToggleListener's chain with no action.
 */
public class NoOpPermissionListener implements Action<List<String>> {
    public NoOpPermissionListener(PermissionToggleListener host) {
    }

    @Override
    public void onAction(List<String> granted) {
    }
}
