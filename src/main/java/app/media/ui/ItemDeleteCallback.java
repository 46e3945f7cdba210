/*
 * Updates FilesFragment's grid after a file removal: takes the item out of the list, redraws the
 * whole adapter and shows a short toast.
 */
package app.media.ui;

import android.content.Context;
import android.widget.Toast;

import app.media.ui.list.MediaItem;
import app.util.FileDeleteCallback;

import java.io.File;

/**
 * Called back from VideoUtils.deleteFile in FilesFragment.deleteItem; context is for the Toast.
 */
public class ItemDeleteCallback implements FileDeleteCallback {
    public final FilesFragment fragment;
    public final MediaItem item;
    public final Context context;

    public ItemDeleteCallback(FilesFragment fragment, MediaItem item, Context context) {
        this.fragment = fragment;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onFileDeleted(File file) {
        // List.remove drops the first element equal to item and leaves the list unchanged when
        // none matches; the redraw runs either way.
        FilesFragment.getItems(this.fragment).remove(this.item);
        FilesFragment.getAdapter(this.fragment).notifyDataSetChanged();
        Toast.makeText(this.context, "Done ,File Deleted", Toast.LENGTH_SHORT).show();
    }
}
