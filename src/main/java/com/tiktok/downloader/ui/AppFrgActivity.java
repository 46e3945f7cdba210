/*
 * Hosts one page fragment under the toolbar, choosing it and the title from the EXTRA_TYPE intent
 * value.
 */
package com.tiktok.downloader.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.media.ui.FilesFragment;
import app.media.ui.SettingsFragment;
import app.media.ui.VideosFragment;
import app.ui.databinding.CoordinatorToolbarBinding;

import com.TikTok.downloader.zn.R;

/**
 * One screen with the toolbar, showing the page that EXTRA_TYPE names: 0 settings, 1 the
 * downloaded videos, 2 the seen videos.
 */
public class AppFrgActivity extends AppCompatActivity {

    public CoordinatorToolbarBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates act_video_file, and its binding supplies the toolbar used next.
        this.binding = DataBindingUtil.setContentView(this, R.layout.act_video_file);
        // With the toolbar as action bar, the setTitle calls below show there.
        setSupportActionBar(this.binding.toolbar);

        // A missing extra reads as 0, and any value other than 1 or 2, say 5, also falls to the
        // settings page.
        int type = getIntent().getIntExtra("EXTRA_TYPE", 0);
        Fragment fragment;
        if (type == 1) {
            setTitle(R.string.downloaded_videos);
            fragment = new VideosFragment();
        } else if (type == 2) {
            setTitle(R.string.seen_videos);
            fragment = new FilesFragment();
        } else {
            setTitle(R.string.settings);
            fragment = new SettingsFragment();
        }
        // On re-creation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            // replace rather than add, so the container holds only this page.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
        }
    }
}
