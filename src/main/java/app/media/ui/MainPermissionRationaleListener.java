package app.media.ui;

import android.content.Context;

import vendor.logging.AppLogger;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.Rationale;

import com.tiktok.downloader.ui.ActMainFile;

import java.util.List;

/**
 * Permission rationale handler that logs the event and answers the pending request.
 * <p>
 * Owner <b>{@link ActMainFile}</b>.
 */
public class MainPermissionRationaleListener implements Rationale<List<String>> {

    /**
     * Creates a new instance.
     * @param boundActivity parent
     */
    public MainPermissionRationaleListener ( ActMainFile boundActivity ) {
    }

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        // The event is logged twice, with a tag and as one string.
        AppLogger.getInstance().core.setString("check_Permission" , "rationale h") ;
        AppLogger.getInstance().core.log("check_Permission:rationalen");
        executor.execute();
    }

}
