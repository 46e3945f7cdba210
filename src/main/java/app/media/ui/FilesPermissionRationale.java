package app.media.ui;

import android.content.Context;

import c.h.a.e_2;
import c.h.a.g_2;
import c.h.a.i;

import java.util.List;

/**
 * Rationale step for FilesFragment's chain. token must be an e_2 or the cast throws.
 */
public class FilesPermissionRationale implements g_2 {
    public FilesPermissionRationale(FilesFragment fragment) {

    }

    @Override
    public void a(Context context, List<String> permissions, i token) {
        ((e_2) token).b();
    }
}
