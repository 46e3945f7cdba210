package app.media.ui;

import android.content.Context;

import c.h.a.e_2;
import c.h.a.g_2;
import c.h.a.i;

import java.util.List;

/**
 * Rationale step for PermissionToggleListener's chain. token must be an e_2 or the cast throws.
 */
public class ToggleRationaleHandler implements g_2 {
    public ToggleRationaleHandler(PermissionToggleListener host) {
    }

    @Override
    public void a(Context context, List<String> permissions, i token) {
        ((e_2) token).b();
    }
}
