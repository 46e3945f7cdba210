/*
 * Playback-finished handler for ActPlayer that shows a short toast and then closes the activity.
 * The ActPlayer2 handler instead rewinds and stays on screen.
 */
package app.media.ui;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.tiktok.downloader.ui.ActPlayer;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener{
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public final ActPlayer boundActivity;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public PlayerCompletionListener ( ActPlayer activity ) {
        boundActivity = activity;
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    @Override
    public void onCompletion(MediaPlayer mp) {
        Toast.makeText(boundActivity,"Playback completed..",Toast.LENGTH_SHORT).show();
        // The toast is queued before finish is called, so the message is created while the
        // activity is still alive.
        boundActivity.finish();
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

}
