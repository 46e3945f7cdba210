package app.media.ui;

import c.h.a.a_2;

import java.util.List;

/**
 * Granted branch of FilesFragment's chain; this is where the item list gets loaded.
 */
public class StoragePermissionGrantedListener implements a_2 {
    public final FilesFragment fragment;

    public StoragePermissionGrantedListener(FilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(List<String> permissions) {
        FilesFragment.refreshItems(this.fragment);
    }
}
