package app.media.ui;

import c.h.a.a_2;

import java.util.List;

/**
 * Granted branch of VideosFragment's chain; refreshItems is what fills the video list.
 */
public class VideoPermissionGrantedListener implements a_2 {

    public final VideosFragment fragment;

    public VideoPermissionGrantedListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(List<String> granted) {
        VideosFragment.refreshItems(this.fragment);
    }
}
