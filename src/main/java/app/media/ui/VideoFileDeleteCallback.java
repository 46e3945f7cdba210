/*
 * Updates VideosFragment's grid after a file removal by taking the item out of its list, redrawing
 * the adapter and showing a short toast.
 */
package app.media.ui;

import android.content.Context;
import android.widget.Toast;

import app.media.ui.list.MediaItem;
import app.util.FileDeleteCallback;

import java.io.File;

/**
 * Called back from VideoUtils.deleteFile in VideosFragment.deleteItem; context is for the Toast.
 */
public class VideoFileDeleteCallback implements FileDeleteCallback {
    public final VideosFragment fragment;
    public final MediaItem item;
    public final Context context;

    public VideoFileDeleteCallback(VideosFragment fragment, MediaItem item, Context context) {
        this.fragment = fragment;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onFileDeleted(File file) {
        // List.remove drops the first element equal to item; the grid changes only if the adapter
        // shows that same list, which refreshItems hands it through setItems.
        VideosFragment.getItems(this.fragment).remove(this.item);
        VideosFragment.getAdapter(this.fragment).notifyDataSetChanged();
        Toast.makeText(this.context, "Done ,File Deleted", Toast.LENGTH_SHORT).show();
    }
}
