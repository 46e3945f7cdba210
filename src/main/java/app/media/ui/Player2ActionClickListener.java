package app.media.ui;

import android.view.View;

import com.tiktok.downloader.ui.ActPlayer2;

public class Player2ActionClickListener implements View.OnClickListener  {

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public final ActPlayer2 player;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public Player2ActionClickListener ( ActPlayer2 activity ) {
        player = activity;
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    @Override
    public void onClick ( View v ) {

        player.actionMenu.collapse();

        // Nothing is deleted here; the current path goes to confirmDelete. The menu is collapsed,
        // as the save actions collapse it too.
        player.confirmDelete(player, player.videoPath);
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
}
