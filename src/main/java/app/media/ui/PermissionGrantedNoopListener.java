package app.media.ui;

import android.content.Context;

import c.h.a.e_2;
import c.h.a.g_2;
import c.h.a.i;

import java.util.List;

/**
 * Permission rationale handler that answers the pending request without prompting.
 */
public class PermissionGrantedNoopListener
        implements g_2 {

    public PermissionGrantedNoopListener(NotificationToggleListener notificationToggleListener) {
    }

    /**
     * The toggle listener argument is dropped; the token must be an e_2 or the cast fails.
     */
    @Override
    public void a(Context context, List<String> permissions, i requestToken) {
        ((e_2) requestToken).b();
    }

}
