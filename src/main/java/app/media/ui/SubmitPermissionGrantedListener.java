/*
 * Runs when the permission library reports access granted, and submits the link through the
 * fragment of the click listener it was built with.
 */
package app.media.ui;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Permission listener that submits the link once access has been granted.
 */
public class SubmitPermissionGrantedListener implements Action<List<String>> {

    /**
     * Kept so that onAction can reach that listener's fragment.
     */
    public final PermissionRequestClickListener boundClass;

    /**
     * Creates a new instance.
     * @param parent back-reference
     */
    public SubmitPermissionGrantedListener ( final PermissionRequestClickListener parent ) {
        boundClass = parent;
    }

    @Override
    public void onAction(List<String> permissions) {
        // Submits through the fragment that owns the click listener; the permission list is not
        // checked.
        boundClass.fragment . submitLink() ;
    }
}
