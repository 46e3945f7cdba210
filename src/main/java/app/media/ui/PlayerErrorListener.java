/*
 * Media player error handler for ActPlayer that shows the same short toast for any error and
 * ignores the what and extra codes.
 */
package app.media.ui;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.tiktok.downloader.ui.ActPlayer;

public class PlayerErrorListener  implements MediaPlayer.OnErrorListener {

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public final ActPlayer boundActivity;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public PlayerErrorListener ( ActPlayer activity ) { boundActivity = activity; }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(boundActivity,"This Video Not  completely .",Toast.LENGTH_SHORT).show();
        // Returning true tells MediaPlayer that the error is handled, so MediaPlayer does not go
        // on to call its OnCompletionListener for this error.
        return true;
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

}
