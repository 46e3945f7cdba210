/*
 * Share action for ActPlayer2. It collapses the action menu, copies a temporary video into the
 * download directory as an .mp4, and registers the copy with the media scanner. It then shares
 * whichever path is current through VideoUtils.shareVideo. Videos that are not temporary are
 * shared from their existing path without copying.
 */
package app.media.ui;

import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import app.util.VideoUtils;

import com.tiktok.downloader.ui.ActPlayer2;

import java.io.File;
import java.io.IOException;

public class Player2SaveClickListener  implements View.OnClickListener {

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public final ActPlayer2 player;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public Player2SaveClickListener ( ActPlayer2 activity ) {
        player = activity;
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    @Override
    public void onClick ( View v ) {

        player.actionMenu.collapse();

        String path = player.videoPath;

        // Only videos that the activity flags as temporary are copied; all others keep
        // player.videoPath.
        if (player.isTemporary) {

            File src = new File(path);

            File dest;
            String name = src.getName();

            // The extension check ignores case. clip.MP4 keeps its name, clip becomes clip.mp4,
            // and clip.webm becomes clip.webm.mp4.
            if (!name.toLowerCase().endsWith(".mp4")) {
                name = name + ".mp4";
            }

            try {
                // The destination is the download directory plus a slash plus the name, so a file
                // of the same name already there becomes the copy's target; what happens to that
                // file is decided by VideoUtils.copyFile.
                dest = new File(VideoUtils.getDownloadDir(player) + "/" +  name);

                VideoUtils.copyFile(src , dest);

                // The path switches to the copy only after the copy returns; if it throws, the
                // user is told and the temporary path is used below. The copy is then handed to
                // the media scanner.
                path = dest.getPath();

                // scan media
                MediaScannerConnection.scanFile(
                                                // Context
                                                player.getBaseContext(),

                                                // Paths to scan
                                                new String[]{dest.getAbsolutePath()},

                                                // MIME type
                                                new String[]{"video/mp4"},

                                                // Complete listener
                                                null);


            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(player, "Can not save the video.", Toast.LENGTH_SHORT).show();
            }

        }

        // Sharing runs on every click, for temporary and non-temporary videos alike, with an empty
        // string as the second argument.
        VideoUtils.shareVideo(player, "" , path);

    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
}
