package app.media.ui;

import android.content.Context;

import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.Rationale;

import java.util.List;

/**
 * Rationale step for PermissionToggleListener's chain: the request goes on without asking.
 */
public class ToggleRationaleHandler implements Rationale<List<String>> {
    public ToggleRationaleHandler(PermissionToggleListener host) {
    }

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        executor.execute();
    }
}
