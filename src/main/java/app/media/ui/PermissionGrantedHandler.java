package app.media.ui;

import android.content.Context;

import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.Rationale;

import java.util.List;

/**
 * Permission rationale handler that answers the pending request without prompting.
 * <p>
 * Hosted by <b>{@link LoadInfoFragment}</b>
 */
public class PermissionGrantedHandler
        implements Rationale<List<String>> {

    /**
     * Creates a new instance.
     * @param boundActivity parent
     */
    public PermissionGrantedHandler ( PermissionRequestClickListener boundActivity ) {

    }

    /**
     * The constructor argument is dropped. Nothing is logged.
     */
    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        executor.execute();
    }

}
