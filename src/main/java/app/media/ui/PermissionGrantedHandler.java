package app.media.ui;

import android.content.Context;

import c.h.a.e_2;
import c.h.a.g_2;
import c.h.a.i;

import java.util.List;

/**
 * Permission rationale handler that answers the pending request without prompting.
 * <p>
 * Hosted by <b>{@link LoadInfoFragment}</b>
 */
public class PermissionGrantedHandler
        implements g_2 {

    /**
     * Creates a new instance.
     * @param boundActivity parent
     */
    public PermissionGrantedHandler ( PermissionRequestClickListener boundActivity ) {

    }

    /**
     * The constructor argument is dropped; the token must be an e_2 or the cast throws
     * ClassCastException. Nothing is logged.
     */
    @Override
    public void a (Context context , List<String> permissions , i requestToken) {
        ((e_2) requestToken).b() ;
    }

}
