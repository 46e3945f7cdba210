/*
 * Once ActPlayer's media is prepared, hides the buffering label, resumes from the saved play time
 * and starts playback on the activity's video view.
 */
package app.media.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.tiktok.downloader.ui.ActPlayer;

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

        // INVISIBLE rather than GONE keeps the label's space in the layout, so the views around it
        // do not move when buffering ends.
        ActPlayer.getBufferingText(boundActivity).setVisibility( View.INVISIBLE);

        // A play time above zero, say 42000, is resumed at 42000 ms. Zero or less seeks to 1 ms
        // instead of 0.
        if (ActPlayer.getPlayTime(boundActivity) > 0) {
            ActPlayer.getVideoView(boundActivity).seekTo(ActPlayer.getPlayTime(boundActivity));
        } else {
            ActPlayer.getVideoView(boundActivity).seekTo(1);
        }

        // Playback starts in both branches right after the seek is requested.
        ActPlayer.getVideoView(boundActivity).start();
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
}
