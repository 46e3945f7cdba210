/*
 * Tests the two video players using three-byte files in app storage or the cache directory.
 * ActPlayer2 gets the file path under "link" and the "isSeen" flag. Its VideoView is driven
 * through the shadow's listeners, and the delete, save and gallery buttons are judged by which
 * files exist afterwards. ActPlayer must pick its place in the playlist of cached files and keep
 * the index and play time across re-creation.
 */
package com.tiktok.downloader.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.util.VideoUtils;
import com.TikTok.downloader.zn.R;
import vendor.core.util.FileUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** ActPlayer2 (play, complete, error, delete, save, gallery) and ActPlayer (playlist, re-creation). */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates the folder if needed. The three bytes are only there so a file exists; nothing here
     * decodes them.
     */
    static File video(File dir, String name) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f;
    }

    ActPlayer2 play(File f, boolean seen) {
        Intent i = new Intent(app, ActPlayer2.class).putExtra("link", f.getAbsolutePath()).putExtra("isSeen", seen);
        return Robolectric.buildActivity(ActPlayer2.class, i).setup().get();
    }

    @Test
    public void playsCompletesAndReportsErrors() throws Exception {
        File f = video(app.getFilesDir(), "a.mp4");
        ActPlayer2 p = play(f, false);
        // A file opened with isSeen false is not treated as temporary.
        assertFalse(p.isTemporary);
        ShadowVideoView v = shadowOf(p.videoView);
        assertTrue(v.getVideoURIString().endsWith("a.mp4"));
        // Firing the prepared listener is what starts playback in the shadow view.
        v.getOnPreparedListener().onPrepared(null);
        assertTrue(p.videoView.isPlaying());
        // Seeks to 500 first, so the rewind to 0 on completion shows in the position.
        p.videoView.seekTo(500);
        v.getOnCompletionListener().onCompletion(null);
        assertEquals("Playback completed.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, p.videoView.getCurrentPosition());
        // The error listener returns true, marking the error handled, and toasts PleaseSeeItagain.
        assertTrue(v.getOnErrorListener().onError(null, 1, 0));
        assertEquals(app.getString(R.string.PleaseSeeItagain), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        File f = video(app.getFilesDir(), "a.mp4");
        ActPlayer2 p = play(f, false);
        p.findViewById(R.id.btnDelete).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing the negative button keeps both the file and the activity.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(f.exists());
        assertFalse(p.isFinishing());
        p.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(f.exists());
        assertTrue(p.isFinishing());
    }

    @Test
    public void saveCopiesTemporaryFilesWithMp4Name() throws Exception {
        // A seen file in the cache directory with no extension.
        File seen = video(FileUtils.getCacheDir(app), "clip");
        play(seen, true).findViewById(R.id.btnSave).performClick();
        // Copied to the download folder with .mp4 added, after which some activity is started.
        assertTrue(new File(VideoUtils.getDownloadDir(app), "clip.mp4").exists());
        assertNotNull(shadowOf(app).getNextStartedActivity());

        // A name that already ends in .MP4, in any letter case, gets no second extension.
        File upper = video(FileUtils.getCacheDir(app), "Clip2.MP4");
        play(upper, true).findViewById(R.id.btnSave).performClick();
        assertTrue(new File(VideoUtils.getDownloadDir(app), "Clip2.MP4").exists());
        assertFalse(new File(VideoUtils.getDownloadDir(app), "Clip2.MP4.mp4").exists());

        // A file opened with isSeen false is not copied, yet an activity is still started.
        File kept = video(app.getFilesDir(), "own");
        play(kept, false).findViewById(R.id.btnSave).performClick();
        assertFalse(new File(VideoUtils.getDownloadDir(app), "own.mp4").exists());
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void galleryCopiesIntoMovies() throws Exception {
        File f = video(app.getFilesDir(), "g");
        play(f, false).findViewById(R.id.btnGallery).performClick();
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // Copied into the public Movies folder with .mp4 added, and the original stays in place.
        assertTrue(new File(movies, "g.mp4").exists());
        assertTrue(f.exists());
    }

    @Test
    public void actPlayerPlaysFromPlaylistAndKeepsPlace() throws Exception {
        // Both cached files form the playlist; b.mp4 sits at index 1.
        video(FileUtils.getCacheDir(app), "a.mp4");
        File b = video(FileUtils.getCacheDir(app), "b.mp4");
        Intent i = new Intent(app, ActPlayer.class).putExtra("link", b.getAbsolutePath());
        ActivityController<ActPlayer> c = Robolectric.buildActivity(ActPlayer.class, i).setup();
        assertEquals(1, c.get().playIndex);
        assertTrue(shadowOf(c.get().videoView).getVideoURIString().endsWith("b.mp4"));
        // Seeks to 1234, then re-creates; the index and play time must come back unchanged.
        c.get().videoView.seekTo(1234);
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, c.get().playIndex);
        assertEquals(1234, c.get().playTime);
        assertTrue(shadowOf(c.get().videoView).getVideoURIString().endsWith("b.mp4"));

        // The video app dropped a cached file: the saved index is past the playlist's end.
        new File(FileUtils.getCacheDir(app), "a.mp4").delete();
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved index 1 is past the end of the one-entry list, so it falls back to 0, which is
        // still b.mp4.
        assertEquals(0, c.get().playIndex);
        assertTrue(shadowOf(c.get().videoView).getVideoURIString().endsWith("b.mp4"));
    }
}
