/*
 * Supplies the rationale step of VideosFragment's storage permission chain; showRationale makes no
 * decision of its own and always resumes the request.
 */
package app.media.ui;

import android.content.Context;

import vendor.logging.AppLogger;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.Rationale;

import java.util.List;

/**
 * Rationale step for VideosFragment's chain: logs, then the request goes on without asking.
 */
public class VideosPermissionRationale implements Rationale<List<String>> {
    public VideosPermissionRationale(VideosFragment host) {
    }

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        // setString attaches check_Permission as a key-value entry on the logger, separate from
        // the plain log line that follows.
        AppLogger.getInstance().core.setString("check_Permission", "rationale h");
        AppLogger.getInstance().core.log("check_Permission:rationalen");
        executor.execute();
    }
}
