/*
 * Plays one local video file named by the intent and offers delete, save and gallery actions on
 * it. onCreate reads the path and the seen flag, wires a media controller and the listener objects
 * it hands itself to, then starts loading the file. The playback position taken in onPause is kept
 * across re-creation through the saved state. The fields are public and also read through static
 * getters, so code outside the activity can reach the view and position.
 */
package com.tiktok.downloader.ui;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.media.ui.FileDeleteClickListener;
import app.media.ui.Player2ActionClickListener;
import app.media.ui.Player2CompletionListener;
import app.media.ui.Player2ErrorListener;
import app.media.ui.Player2PreparedListener;
import app.media.ui.Player2SaveClickListener;
import app.media.ui.Player2ScanClickListener;
import app.media.ui.PlayerMediaController;

import app.util.VideoUtils;

import com.TikTok.downloader.zn.R;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.io.File;
import java.io.IOException;

/**
 * Plays the file in the "link" extra, with a menu to delete it, save it and put it in the gallery.
 * "isSeen" marks a temporary (seen) file, which saving copies into the download folder first.
 */
public class ActPlayer2 extends AppCompatActivity {

    /**
     * Bundle key for the position, in milliseconds, that onPause records.
     */
    private static final String KEY_SEEK = "seek_position";

    public VideoView videoView;
    public FloatingActionsMenu actionMenu;
    public String videoPath;
    public boolean isTemporary;
    /**
     * Stays 0 on a fresh start; otherwise it holds the restored value or the last one captured in
     * onPause.
     */
    public int seekPosition = 0;

    public static VideoView getVideoView(ActPlayer2 player) {
        return player.videoView;
    }

    public static int getSeekPosition(ActPlayer2 player) {
        return player.seekPosition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_player2);
        videoView = findViewById(R.id.videoView);
        actionMenu = findViewById(R.id.actionMenu);
        // A missing link extra leaves videoPath null, and new File(null) at the end of onCreate
        // then throws a NullPointerException.
        videoPath = getIntent().getStringExtra("link");
        isTemporary = getIntent().getBooleanExtra("isSeen", false);
        if (savedInstanceState != null) {
            seekPosition = savedInstanceState.getInt(KEY_SEEK);
        }

        PlayerMediaController controller = new PlayerMediaController(this, this);
        controller.setMediaPlayer(videoView);
        videoView.setMediaController(controller);
        // All listeners are attached before setVideoURI starts loading, so that load's prepared,
        // completion and error callbacks reach them.
        videoView.setOnPreparedListener(new Player2PreparedListener(this));
        videoView.setOnCompletionListener(new Player2CompletionListener(this));
        videoView.setOnErrorListener(new Player2ErrorListener(this));

        findViewById(R.id.btnDelete).setOnClickListener(new Player2ActionClickListener(this));
        findViewById(R.id.btnSave).setOnClickListener(new Player2SaveClickListener(this));
        findViewById(R.id.btnGallery).setOnClickListener(new Player2ScanClickListener(this));

        videoView.setVideoURI(Uri.fromFile(new File(videoPath)));
    }

    @Override
    public void onPause() {
        super.onPause();
        seekPosition = videoView.getCurrentPosition();
        videoView.pause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes whatever onPause last captured, or 0 when the activity was never paused.
        outState.putInt(KEY_SEEK, seekPosition);
    }

    /** Asks first; the positive button deletes the file and closes the screen. */
    public void confirmDelete(Context context, String path) {
        // The given context hosts the dialog; Cancel has a null listener, so it only dismisses.
        new AlertDialog.Builder(context)
                .setTitle("Delete")
                .setMessage("Delete this video?")
                .setPositiveButton("Delete", new FileDeleteClickListener(this, new File(path)))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Copies the file into the public Movies folder, with an .mp4 name, and has it scanned. */
    public void saveToGallery(Context context, String path) {
        File src = new File(path);
        String name = src.getName();
        // The check ignores case: A.MP4 keeps its name, while a seen file named clip becomes
        // clip.mp4.
        if (!name.toLowerCase().endsWith(".mp4")) {
            name = name + ".mp4";
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // The result is ignored; mkdirs also returns false when the folder already exists, and a
        // failing copy throws anyway.
        dir.mkdirs();
        File dest = new File(dir, name);
        try {
            VideoUtils.copyFile(src, dest);
            // Scanning the copy as video/mp4 lets the media store list it; with a null callback no
            // completion is reported. The toast shows only when the copy did not throw.
            MediaScannerConnection.scanFile(context, new String[]{dest.getAbsolutePath()}, new String[]{"video/mp4"}, null);
            Toast.makeText(context, "Saved to gallery", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
