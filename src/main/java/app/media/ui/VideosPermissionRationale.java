package app.media.ui;

import android.content.Context;

import c.d.b.c.d_2;
import c.h.a.e_2;
import c.h.a.g_2;
import c.h.a.i;

import java.util.List;

/**
 * Rationale step for VideosFragment's chain. token must be an e_2, otherwise the cast throws
 * ClassCastException.
 */
public class VideosPermissionRationale implements g_2 {
    public VideosPermissionRationale(VideosFragment host) {
    }

    @Override
    public void a(Context context, List<String> permissions, i token) {
        d_2.a().a.a("check_Permission", "rationale h");
        d_2.a().a.a("check_Permission:rationalen");
        ((e_2) token).b();
    }
}
