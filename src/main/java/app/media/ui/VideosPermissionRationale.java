package app.media.ui;

import android.content.Context;

import vendor.logging.AppLogger;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.Rationale;

import java.util.List;

/**
 * Rationale step for VideosFragment's chain. token must be a RequestExecutor, otherwise the cast throws
 * ClassCastException.
 */
public class VideosPermissionRationale implements Rationale<List<String>> {
    public VideosPermissionRationale(VideosFragment host) {
    }

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor token) {
        AppLogger.getInstance().core.setString("check_Permission", "rationale h");
        AppLogger.getInstance().core.log("check_Permission:rationalen");
        ((RequestExecutor) token).execute();
    }
}
