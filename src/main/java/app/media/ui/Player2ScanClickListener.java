/*
 * Gallery action for ActPlayer2. It collapses the action menu, passes the current video path to
 * the activity's saveToGallery, and then asks the media scanner to index that same path as
 * video/mp4.
 */
package app.media.ui;

import android.media.MediaScannerConnection;
import android.view.View;

import com.tiktok.downloader.ui.ActPlayer2;

public class Player2ScanClickListener  implements View.OnClickListener {

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public final ActPlayer2     player;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public Player2ScanClickListener ( ActPlayer2 activity ) {
        player = activity;
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    @Override
    public void onClick ( View v ) {

        player.actionMenu.collapse();

        // The scan below uses player.videoPath, the same path given to saveToGallery here. It
        // passes no completion listener, so the scan result is not reported back.
        player.saveToGallery(player, player.videoPath);

        MediaScannerConnection
                .scanFile( // Context
                        player,

                        // Paths to scan
                        new String[]{ player.videoPath },
// MIME type
                        new String[]{"video/mp4"},

                        // Complete listener
                        null);
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
}
