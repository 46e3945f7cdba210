package app.media.ui;

import android.content.Context;

import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.Rationale;

import java.util.List;

/**
 * Rationale step for FilesFragment's chain: the request goes on without asking.
 */
public class FilesPermissionRationale implements Rationale<List<String>> {
    public FilesPermissionRationale(FilesFragment fragment) {

    }

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        executor.execute();
    }
}
