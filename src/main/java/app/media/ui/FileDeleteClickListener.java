/*
 * Dialog button handler that deletes the given file and closes the player activity. If the file no
 * longer exists, nothing happens and the player stays open.
 */
package app.media.ui;

import android.content.DialogInterface;

import com.tiktok.downloader.ui.ActPlayer2;

import java.io.File;

public class FileDeleteClickListener implements DialogInterface.OnClickListener {

    public final File          file;
    public final ActPlayer2    player;

    public FileDeleteClickListener ( ActPlayer2 activity, File         item ) {
        file   = item;
        player = activity;
    }

    @Override
    public void onClick ( DialogInterface dialog , int which ) {

        if (file.exists()) {
            file.delete();
            player.finish();
        }

    }

}
