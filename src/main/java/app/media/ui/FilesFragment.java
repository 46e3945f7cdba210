/*
 * Shows the video files returned by VideoUtils.getSeenFiles as a grid, with a banner ad, and lets
 * the user open, share or delete each one. onCreateView builds an empty list and adapter, then
 * asks for the storage permission group; only a grant reaches loadItems, through
 * StoragePermissionGrantedListener and refreshItems. Item taps come back through
 * ItemActionListener, and a finished delete lands in ItemDeleteCallback, which edits items through
 * the static accessors.
 */
package app.media.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdManager;
import app.media.ui.list.ItemAdapter;
import app.media.ui.list.MediaItem;
import app.ui.databinding.DesignedAdBinding;

import androidx.databinding.DataBindingUtil;

import app.util.VideoUtils;
import vendor.logging.AppLogger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import com.TikTok.downloader.zn.R;
import com.tiktok.downloader.ui.ActPlayer2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FilesFragment extends Fragment {

    /**
     * Shared with adapter.items; loadItems swaps in a new list object and re-points the adapter,
     * so a reference taken earlier may not be the one on screen.
     */
    public List<MediaItem> items;
    public ItemAdapter adapter;

    public DesignedAdBinding binding;
    public AdManager adManager;

    /**
     * Static accessors used by StoragePermissionGrantedListener and ItemDeleteCallback to reach
     * this fragment's loader, list and adapter.
     */
    public static void refreshItems(FilesFragment fragment) {
        fragment.loadItems();
    }

    public static List getItems(FilesFragment fragment) {
        return fragment.items;
    }

    public static ItemAdapter getAdapter(FilesFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_items, container, false);
        View view = binding.getRoot();



        items = new ArrayList<>();
        // The adapter starts on the same empty items object; nothing appears until loadItems runs
        // after the permission is granted.
        adapter = new ItemAdapter(getActivity(), items, new ItemActionListener(this));

        // Three columns per row: 7 items fill two full rows and put one item on a third.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);


        binding.isSeenText.setVisibility(View.VISIBLE);

        // There is no deny handler, so if the permission group is refused loadItems never runs and
        // the grid stays empty.
        AndPermission.with(this).runtime().permission(Permission.Group.STORAGE)
                .onGranted(new StoragePermissionGrantedListener(this))
                .rationale(new FilesPermissionRationale(this))
                .start();

        LinearLayout adLayout = binding.adLayout;


        this.adManager = new AdManager(getActivity());
        this.adManager.initialize(getActivity());

        AdManager helper = this.adManager;
        // With ads disabled the view is returned early and adLayout gets no banner; otherwise
        // useStub picks which provider adds the fallback banner.
        if (helper.disabled) {
            return view;
        }
        if (helper.useStub) {
            helper.banner.addBannerFallback(adLayout);
        } else {
            helper.facebookAds.addBannerFallback(adLayout);
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        // adManager is null only if onCreateView never ran; it is released before the superclass
        // tears the view down.
        if (this.adManager != null) {
            this.adManager.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * On IOException files stays null and the adapter ends up with the cleared list. If the list
     * throws, items also stays the cleared list.
     */
    public final void loadItems() {
        List<File> files = null;
        try {
            files = VideoUtils.getSeenFiles(getContext());
        } catch (IOException e) {
            AppLogger.getInstance().core.log("getTikDirAll");
            AppLogger.getInstance().core.logException(e);
        }
        // The clear happens before the new list is built, so the object the adapter still points
        // to is emptied even when loading then fails.
        items.clear();
        if (files != null) {
            try {
                items = VideoUtils.toMediaItems(files);
            } catch (Exception ex) {
                AppLogger.getInstance().core.logException(ex);
            }
        }
        // After toMediaItems, items is a new list, so the adapter must be pointed at it again.
        // ItemDeleteCallback removes from items and relies on both sharing one list.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts ActPlayer2 with the file path under "link" and isSeen true; VideosFragment opens the
     * same player with isSeen false.
     */
    public void openPlayer(Context context, MediaItem item) {
        Intent newIntent = new Intent(context, ActPlayer2.class);
        newIntent.putExtra("link", item.path);
        newIntent.putExtra("isSeen", true);
        startActivity(newIntent, null);
    }

    public void shareFile(Context context, String title, String path) {
        VideoUtils.shareVideo(context, title, path);
    }

    /**
     * ItemDeleteCallback takes the item out of the shared list once onFileDeleted is called.
     */
    public void deleteItem(Context context, MediaItem item) {
        VideoUtils.deleteFile(context, new File(item.path), new ItemDeleteCallback(this, item, context));
    }
}
