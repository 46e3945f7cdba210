/*
 * Once ActPlayer2's media is prepared, restores the saved seek position on its video view and
 * starts playback.
 */
package app.media.ui;

import android.media.MediaPlayer;

import com.tiktok.downloader.ui.ActPlayer2;

public class Player2PreparedListener implements MediaPlayer.OnPreparedListener {

    public final ActPlayer2 boundActivity;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public Player2PreparedListener ( ActPlayer2 activity ) {
        boundActivity = activity;
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    @Override
    public void onPrepared ( MediaPlayer mp ) {

        // A stored position above zero is resumed, so 15000 seeks to 15000 ms. Zero or a negative
        // value seeks to 1 ms instead.
        if (ActPlayer2.getSeekPosition(boundActivity) > 0) {
            ActPlayer2.getVideoView(boundActivity).seekTo(ActPlayer2.getSeekPosition(boundActivity));
        } else { ActPlayer2.getVideoView(boundActivity).seekTo(1); }

        // start runs after the seek in both branches, so playback begins as soon as preparation
        // finishes.
        ActPlayer2.getVideoView(boundActivity).start();
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
}
