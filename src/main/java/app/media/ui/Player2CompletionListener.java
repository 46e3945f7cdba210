/*
 * Playback-finished handler for ActPlayer2 that shows a short toast and rewinds the activity's
 * video view to the start, so the video can be played again without leaving the screen.
 */
package app.media.ui;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.tiktok.downloader.ui.ActPlayer2;

public class Player2CompletionListener implements MediaPlayer.OnCompletionListener {

    public final ActPlayer2 boundActivity;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public Player2CompletionListener ( ActPlayer2 activity ) {
        boundActivity = activity;
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    @Override
    public void onCompletion ( final MediaPlayer player ) {

        Toast.makeText( boundActivity,
                        "Playback completed.",
                        Toast.LENGTH_SHORT).show();

        // seekTo(0) moves to the beginning without calling start, so playback stays stopped until
        // the user resumes it.
        ActPlayer2.getVideoView(boundActivity).seekTo(0);
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
}
