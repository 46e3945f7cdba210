package app.media.ui;

import android.content.Context;

import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.Rationale;

import java.util.List;

/**
 * Permission rationale handler that answers the pending request without prompting.
 */
public class PermissionGrantedNoopListener
        implements Rationale<List<String>> {

    public PermissionGrantedNoopListener(NotificationToggleListener notificationToggleListener) {
    }

    /**
     * The toggle listener argument is dropped.
     */
    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        executor.execute();
    }

}
