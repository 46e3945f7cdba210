/*
 * Forwards the adapter's delete, share and open taps on a grid item to the matching FilesFragment
 * methods with the fragment's current context; share always uses the title "Share File ".
 */
package app.media.ui;

import app.media.ui.list.ItemAdapter;
import app.media.ui.list.MediaItem;

public class ItemActionListener implements ItemAdapter.ItemListener {
    public final FilesFragment fragment;

    public ItemActionListener(FilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(MediaItem item) {
        fragment.deleteItem(fragment.getContext(), item);
    }

    @Override
    public void onShare(MediaItem item) {
        this.fragment.shareFile(this.fragment.getContext(), "Share File ", item.path);
    }

    @Override
    public void onOpen(MediaItem item) {
        this.fragment.openPlayer(this.fragment.getContext(), item);
    }
}
