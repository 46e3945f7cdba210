/*
 * Plays a local video file whose path arrives in the link extra. It reads the app's cached
 * playlist to find where that file sits. playTime and playIndex are written to the saved-state
 * bundle and read back in onCreate. Playback stops in every onStop, and onStart loads a video
 * again. Prepared, completion and error events go to listener classes that reach back through the
 * static getters.
 */
package com.tiktok.downloader.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.media.ui.PlayerCompletionListener;
import app.media.ui.PlayerErrorListener;
import app.media.ui.PlayerPreparedListener;
import app.media.ui.list.MediaItem;
import vendor.core.util.FileUtils;

import com.TikTok.downloader.zn.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActPlayer extends AppCompatActivity {
    private static final String KEY_INDEX = "play_index";
    private static final String KEY_TIME = "play_time";
    public TextView bufferingText;
    /**
     * -1 means no index is known yet, so onStart looks the path up in the playlist.
     */
    public int playIndex = -1;
    public List<MediaItem> playlist = new ArrayList<>();
    /**
     * Milliseconds from VideoView.getCurrentPosition, captured in onPause.
     */
    public int playTime = 0;
    public VideoView videoView;

    public static TextView getBufferingText(ActPlayer player) {
        return player.bufferingText;
    }

    public static int getPlayTime(ActPlayer player) {
        return player.playTime;
    }

    public static VideoView getVideoView(ActPlayer player) {
        return player.videoView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_player);
        this.videoView = findViewById(R.id.viewvideo);
        this.bufferingText = findViewById(R.id.txvbuffering);
        if (savedInstanceState != null) {
            this.playTime = savedInstanceState.getInt(KEY_TIME);
            this.playIndex = savedInstanceState.getInt(KEY_INDEX);
        }
        MediaController mediaController = new MediaController(this);
        mediaController.setMediaPlayer(this.videoView);
        this.videoView.setMediaController(mediaController);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Kept here because from API 28 onStop, which releases playback, runs before
        // onSaveInstanceState.
        this.playTime = this.videoView.getCurrentPosition();
        // Below API 24 the video is also paused here; from API 24 on it keeps playing until onStop
        // stops it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            this.videoView.pause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TIME, this.playTime);
        outState.putInt(KEY_INDEX, this.playIndex);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.bufferingText.setVisibility(View.VISIBLE);
        this.videoView.setOnPreparedListener(new PlayerPreparedListener(this));
        this.videoView.setOnCompletionListener(new PlayerCompletionListener(this));
        this.videoView.setOnErrorListener(new PlayerErrorListener(this));
        // Without extras, no playlist is read and nothing is loaded.
        if (getIntent().getExtras() != null) {
            // The link extra must be present, because new File(null) throws a NullPointerException
            // on the next line.
            String str = getIntent().getExtras().getString("link");
            Uri.fromFile(new File(str));
            File file = FileUtils.getCacheDir(this);
            try {
                // A failed read is only logged, leaving the earlier playlist in place, which is
                // empty on the first start.
                playlist = FileUtils.readPlaylist(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On first start the path is located in the playlist and played; later starts resume
            // by the saved index, unless the playlist no longer reaches it.
            if (this.playIndex == -1 || this.playIndex >= this.playlist.size()) {
                // If the path is not in the playlist, playIndex becomes -1 and the next start
                // searches again.
                this.playIndex = findIndex(str);
                playVideo(str);
            } else {
                playItemAt(this.playIndex);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.videoView.stopPlayback();
    }

    /**
     * Compares each item's path case-insensitively in list order and returns the first match.
     * Example: searching /a/B.mp4 in a list starting with /A/b.mp4 returns 0; no match returns -1.
     */
    public int findIndex(String path) {
        int count = 0;
        for (MediaItem item : this.playlist) {
            if (item.path.equalsIgnoreCase(path)) {
                return count;
            }
            count++;
        }
        return -1;
    }

    public void playVideo(String path) {
        this.videoView.setVideoURI(Uri.fromFile(new File(path)));
    }

    /**
     * index must lie within the playlist, which onStart checks before calling this.
     */
    public void playItemAt(int index) {
        playVideo(this.playlist.get(index).path);
    }
}
