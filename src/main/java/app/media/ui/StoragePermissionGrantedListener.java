/*
 * Grant callback for FilesFragment's storage permission request; it is what first fills the file
 * grid, by calling refreshItems, which runs loadItems.
 */
package app.media.ui;

import com.yanzhenjie.permission.Action;

import java.util.List;

public class StoragePermissionGrantedListener implements Action<List<String>> {
    public final FilesFragment fragment;

    public StoragePermissionGrantedListener(FilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(List<String> permissions) {
        FilesFragment.refreshItems(this.fragment);
    }
}
