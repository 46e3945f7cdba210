/*
 * Backs a RecyclerView grid of saved videos. Each bound cell gets the item's name, a thumbnail
 * made from its path, and click handlers that pass the item to the listener for open, share or
 * delete. The adapter keeps the caller's list by reference, not as a copy.
 */
package app.media.ui.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TikTok.downloader.zn.R;

import java.util.List;

/**
 * Grid of saved videos: each cell shows the file name and a thumbnail, and hands open, share and
 * delete to the listener. It shows the very list it is given, so removals from that list show here.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

    public interface ItemListener {
        void onOpen(MediaItem item);

        void onShare(MediaItem item);

        void onDelete(MediaItem item);
    }

    public final Context context;
    public List<MediaItem> items;
    public final ItemListener listener;

    public ItemAdapter(Context context, List<MediaItem> items, ItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Only swaps the reference; no change notification is sent from here.
     */
    public void setItems(List<MediaItem> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.download_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final MediaItem item = items.get(position);
        holder.name.setText(item.name);
        // The thumbnail is decoded from the file on every bind, on the calling thread; a file it
        // cannot read gives a null bitmap and so an empty image.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(item.path, MediaStore.Video.Thumbnails.MINI_KIND);
        holder.image.setImageBitmap(thumb);
        // The whole cell and the play button both open the item; each lambda captures this bind's
        // item, so a recycled holder gets fresh handlers.
        holder.itemView.setOnClickListener(v -> listener.onOpen(item));
        holder.play.setOnClickListener(v -> listener.onOpen(item));
        holder.share.setOnClickListener(v -> listener.onShare(item));
        holder.delete.setOnClickListener(v -> listener.onDelete(item));
    }

    @Override
    public int getItemCount() {
        // Reads the current list each time, so items removed from it elsewhere change the count.
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView image;
        public final View play;
        public final View share;
        public final View delete;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.txvprogressBar);
            image = view.findViewById(R.id.imageOn);
            play = view.findViewById(R.id.btnPlayVideo);
            share = view.findViewById(R.id.btnOne);
            delete = view.findViewById(R.id.btnCancelOne);
        }
    }
}
