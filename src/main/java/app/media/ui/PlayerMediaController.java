package app.media.ui;

import android.content.Context;
import android.view.View;
import android.widget.MediaController;

import com.tiktok.downloader.ui.ActPlayer2;

// Player media controller
public class PlayerMediaController
        extends     MediaController {

    public final ActPlayer2 player;

    /**
     * Creates a new instance.
     *
     * @param activity parent activity
     * @param context context
     */

    public PlayerMediaController( final ActPlayer2 activity,final Context context) {
        super (context);
        player = activity;
    }

    /**
     * Shows the action menu again once the controller is hidden.
     */
    @Override
    public void hide() {
        super.hide () ;
        // The action menu and the controller take turns on screen: the menu returns after hide and
        // is removed from layout (GONE) on show.
        player.actionMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the action menu while the controller is shown.
     */
    @Override
    public void show() {
        super.show();
        player.actionMenu.setVisibility(View.GONE);
    }

}
