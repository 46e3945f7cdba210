/*
 * Shows the videos in the folder from VideoUtils.getDownloadDir as a three-column grid and lets
 * the user open, share or delete them. onCreateView creates an empty list and adapter, then asks
 * for the storage permission group; a grant reaches refreshItems through
 * VideoPermissionGrantedListener, which loads the files and sets noDataText. Item taps go through
 * VideoItemActionListener, and deletions finish in VideoFileDeleteCallback through the static
 * accessors. Ads take the same two branches as LoadInfoFragment, keyed on
 * isInstalledFromPlayStore.
 */
package app.media.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import java.util.ArrayList;
import java.util.List;

public class VideosFragment extends DialogHostFragment {

    public List<MediaItem> items;
    public ItemAdapter adapter;

    public DesignedAdBinding binding;
    public AdManager adManager;
    /**
     * Clears items, replaces the list with listVideos's result and hands it to the adapter. If it
     * throws, the rest is skipped: items stays the cleared list and noDataText keeps its state.
     */
    public static void refreshItems(VideosFragment fragment) {

        fragment.items.clear();
        File file = VideoUtils.getDownloadDir(fragment.getContext());
        try {
            fragment.items = VideoUtils.listVideos(file);

            fragment.adapter.setItems(fragment.items);
            // Reads the adapter's list after setItems, not fragment.items; with no videos the size
            // is 0 and noDataText is shown.
            if (fragment.adapter.items.size() > 0) {
                fragment.binding.noDataText.setVisibility(View.GONE);
            } else {
                fragment.binding.noDataText.setVisibility(View.VISIBLE);
            }
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            AppLogger.getInstance().core.logException(ex);
        }


    }

    /**
     * Static accessors used by VideoFileDeleteCallback to reach this fragment's list and adapter.
     */
    public static List getItems(VideosFragment fragment) {
        return fragment.items;
    }

    public static ItemAdapter getAdapter(VideosFragment fragment) {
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
        // The adapter starts on the same empty items object; refreshItems replaces it once the
        // storage permission is granted.
        adapter = new ItemAdapter(getActivity(), items, new VideoItemActionListener(this));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);

        // There is no deny handler, so on refusal refreshItems never runs and the grid and
        // noDataText keep their initial state.
        AndPermission.with(this).runtime().permission(Permission.Group.STORAGE)
                .onGranted(new VideoPermissionGrantedListener(this))
                .rationale(new VideosPermissionRationale(this))
                .start();

        // adLayout gets a fallback banner only when isInstalledFromPlayStore is true and AdManager
        // is not disabled; useStub picks which provider supplies it.
        if (DialogHostFragment.isInstalledFromPlayStore(getActivity())) {


            LinearLayout adLayout = binding.adLayout;


            // adManager exists only in the Play Store branch; onDestroyView checks for null.
            this.adManager = new AdManager(getActivity());
            this.adManager.initialize(getActivity());

            AdManager helper = this.adManager;
            if (!helper.disabled) {
                if (helper.useStub) {
                    helper.banner.addBannerFallback(adLayout);
                } else {
                    helper.facebookAds.addBannerFallback(adLayout);
                }
            }
        } else {
            // Here adManager stays null, the banner area and header are hidden and the native ad
            // view loads with AdErrorListener as its callback.
            binding.adLayout.setVisibility(View.GONE);
            binding.headerText.setVisibility(View.GONE);
            binding.nativeAdView.load("YOUR_APPNEXT_PLACEMENT_ID", new AdErrorListener(this));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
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
     * Starts ActPlayer2 with action "link", the file path under the "link" extra and isSeen false,
     * unlike FilesFragment, which passes true and sets no action.
     */
    public void openPlayer(Context context, MediaItem item) {
        Intent newIntent = new Intent(context, ActPlayer2.class);

        newIntent.setAction("link");
        newIntent.putExtra("link", item.path);
        newIntent.putExtra( "isSeen",false);
        startActivity(newIntent, null);
    }

    public void shareFile(Context context, String title, String path) {
        VideoUtils.shareVideo(context, title, path);
    }

    /**
     * VideoFileDeleteCallback takes the item out of the grid once onFileDeleted is called.
     */
    public void deleteItem(Context context, MediaItem item) {
        VideoUtils.deleteFile(context, new File(item.path), new VideoFileDeleteCallback(this, item, context));
    }

}
