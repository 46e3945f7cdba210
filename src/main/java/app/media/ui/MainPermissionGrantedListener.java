package app.media.ui;

import vendor.logging.AppLogger;
import com.yanzhenjie.permission.Action;

import com.tiktok.downloader.ui.ActMainFile;

import java.util.List;

/**
 * Permission listener that notifies once access has been granted.
 * <p>
 * Hosted by <b>{@link ActMainFile}</b>.
 */
public class MainPermissionGrantedListener
        implements Action<List<String>> {

    /**
     * Creates an instance of this class.
     *
     * @param host owner activity
     */
    public MainPermissionGrantedListener ( final ActMainFile host ) {
    }

    @Override
    public void onAction(List<String> permissions ) {
        // The grant is logged twice; the permission list is not read, so nothing depends on its
        // contents.
        AppLogger.getInstance().core.log("check_Permission:onGrantedf");
        AppLogger.getInstance().core.setString("check_Permission:" , "onGrantedu") ;
    }
}
