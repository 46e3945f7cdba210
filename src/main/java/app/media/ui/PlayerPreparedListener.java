package app.media.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.tiktok.downloader.ui.ActPlayer;

/**
 * Runs once the video source is ready: hides the loader, restores the position, then starts
 * playback.
 */
public class PlayerPreparedListener  implements MediaPlayer.OnPreparedListener {

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public final ActPlayer boundActivity;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public PlayerPreparedListener ( ActPlayer activity ) {
        boundActivity = activity;
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    @Override
    public void onPrepared ( MediaPlayer mp ) {

        // The waiting indicator is hidden before seeking, as soon as the source is ready.
        ActPlayer.getVideoWaiting(boundActivity).setVisibility( View.INVISIBLE);

        // A saved position above zero resumes playback there; zero or a negative value seeks to 1
        // ms instead.
        if (ActPlayer.getPos(boundActivity) > 0) {
            ActPlayer.getViewTarget(boundActivity).seekTo(ActPlayer.getPos(boundActivity));
        } else {
            ActPlayer.getViewTarget(boundActivity).seekTo(1);
        }

        ActPlayer.getViewTarget(boundActivity).start();
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
}
