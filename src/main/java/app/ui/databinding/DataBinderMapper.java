/*
 * Maps a layout id to the binding for its inflated root; each of the five bound layouts gets its
 * own binding class, built with the given component.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.TikTok.downloader.zn.R;

/**
 * The app's layout-to-binding table (what the data binding compiler generates): makes the binding
 * of each bound layout; other layouts have none.
 */
public class DataBinderMapper {

    /**
     * Each call builds a fresh binding over root, so layoutId must be the layout that root was
     * inflated from.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        switch (layoutId) {
            case R.layout.act_video_file:
                return new CoordinatorToolbarBindingImpl(bindingComponent, root);
            case R.layout.frg_load_datainfo:
                return new DownloadScreenBindingImpl(bindingComponent, root);
            case R.layout.fragment_items:
                return new DesignedAdBindingImpl(bindingComponent, root);
            case R.layout.frg_setting:
                return new NotificationSettingsBindingImpl(bindingComponent, root);
            case R.layout.download_item:
                return new DownloadItemBindingImpl(bindingComponent, root);
            // Any other layout id gives null, and no binding is made.
            default:
                return null;
        }
    }
}
