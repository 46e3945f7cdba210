/*
 * Media player error handler for ActPlayer2. It shows a short toast with a string resource from
 * the app's R class, whatever the what and extra codes are.
 */
package app.media.ui;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.TikTok.downloader.zn.R;
import com.tiktok.downloader.ui.ActPlayer2;

public class Player2ErrorListener  implements MediaPlayer.OnErrorListener {

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public final ActPlayer2     boundActivity;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public Player2ErrorListener ( ActPlayer2 activity ) { boundActivity = activity; }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    @Override
    public boolean onError ( MediaPlayer mp , int what , int extra ) {

        Toast.makeText( boundActivity,
                        boundActivity.getString( R.string.PleaseSeeItagain),
                        Toast.LENGTH_SHORT).show();

        // Returning true tells MediaPlayer that the error is handled, so MediaPlayer does not go
        // on to call its OnCompletionListener for this error.
        return true;
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
}
