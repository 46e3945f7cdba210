package app.media.ui;

import vendor.logging.AppLogger;
import com.yanzhenjie.permission.Action;

import com.tiktok.downloader.ui.ActMainFile;

import java.util.List;

/**
 * Permission listener that notifies once access has been denied.
 * <p>
 * Hosted by <b>{@link ActMainFile}</b>.
 */
public class MainPermissionDeniedListener implements Action<List<String>> {

    /**
     * Creates an instance of this class.
     *
     * @param host owner activity
     */
    public MainPermissionDeniedListener ( final ActMainFile host ) {
    }

    @Override
    public void onAction(List<String> list ) {
        // The denial is logged twice, as one string and as tag plus message; the permission list
        // is ignored.
        AppLogger.getInstance().core.log("check_Permission:onDenied");
        AppLogger.getInstance().core.setString("check_Permission" , "onDenied") ;
    }
}
