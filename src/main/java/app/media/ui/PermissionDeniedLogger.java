package app.media.ui;

import vendor.logging.AppLogger;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Permission listener that notifies once access has been denied.
 * <p>
 * Hosted by <b>{@link LoadInfoFragment}</b>
 */
public class PermissionDeniedLogger implements Action<List<String>> {

    public PermissionDeniedLogger ( PermissionRequestClickListener boundActivity ) {
    }

    @Override
    public void onAction(List<String> list ) {
        // Only logs; the submit is not retried and the denied list is ignored.
        AppLogger.getInstance().core.setString("check_Permission" , "on_Denied") ;
        AppLogger.getInstance().core.log("check_Permission:on_Denied");
    }
}
