package app.media.ui;

import android.view.View;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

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
        AndPermission
                    // Get instance
                    .with( fragment.getContext() ).runtime()

                    // Requested permissions
                    .permission(Permission.Group.STORAGE)

                    // Granted
                    .onGranted(new SubmitPermissionGrantedListener(this))

                    // Denied
                 .onDenied(new PermissionDeniedLogger(this))

                    // Rationale
                 .rationale(new PermissionGrantedHandler(this))

                    // Launch it
                    .start();
    }

}
