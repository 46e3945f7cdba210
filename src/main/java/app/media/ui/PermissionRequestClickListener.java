package app.media.ui;

import android.view.View;

import c.h.a.c_2;
import c.h.a.f_2;

/**
 * Permission request handler; when activated, requests the needed permissions.
 * Hosted by <b>{@link LoadInfoFragment}</b>
 */
public class PermissionRequestClickListener implements View.OnClickListener {

    public final LoadInfoFragment fragment;

    /**
     * Creates a new instance.
     * @param parent owning fragment
     */
    public PermissionRequestClickListener ( LoadInfoFragment parent ) {
        fragment = parent;
    }

    /**
     * Invoked if the button is clicked.
     */
    @Override
    public void onClick (View v ) {
        // Each click builds a fresh request whose callbacks are bound to this listener.
        // fragment.getContext() is null while the fragment is detached.
        c_2
                    // Get instance
                    .a( fragment.getContext() )

                    // Requested permissions
                    .a(f_2.a)

                    // Granted
                    .a(new PermissionDeniedRetryListener(this))

                    // Denied
                 .b( new PermissionDeniedLogger(this))

                    // Rationale
                 .a(new PermissionGrantedHandler(this))

                    // Launch it
                    .start();
    }

}
