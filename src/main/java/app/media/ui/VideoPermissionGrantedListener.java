/*
 * Grant callback for VideosFragment's storage permission request; calling refreshItems here is
 * what first lists the videos from VideoUtils.getDownloadDir.
 */
package app.media.ui;

import com.yanzhenjie.permission.Action;

import java.util.List;

public class VideoPermissionGrantedListener implements Action<List<String>> {

    public final VideosFragment fragment;

    public VideoPermissionGrantedListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(List<String> granted) {
        VideosFragment.refreshItems(this.fragment);
    }
}
