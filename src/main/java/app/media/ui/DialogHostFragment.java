/*
 * Holds an AlertDialog that is set from outside through the public dialog field, and dismisses it
 * when this fragment is destroyed so the dialog does not outlive the fragment. It also offers a
 * static check of which installer package installed the app.
 */
package app.media.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Fragment that dismisses its dialog when destroyed.
 */
public class DialogHostFragment
        extends Fragment {

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public AlertDialog       dialog;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    /**
     * Detects whether the app has been installed using Google Play Store.
     *
     * @param parent context used to query the package manager
     *
     * @return returns<tt>true</tt>if so
     */
    public static boolean isInstalledFromPlayStore ( Context parent ) {

        // Any Throwable from the package manager lookup gives false instead of reaching the
        // caller.
        try {
            // The constant is compared first, so a null installer name gives false instead of a
            // NullPointerException.
            return "com.android.vending".equals(

                    parent
                            .getPackageManager()
                            .getInstallerPackageName(
                                    parent.getPackageName()));
        } catch (Throwable t) {
            return false;
        }

    }

    @Override
    public void onDestroy () {
        super.onDestroy();

        // Exceptions thrown during dismissal are caught and dropped, so onDestroy always
        // completes.
        try {

            if (null != dialog)  {

                Activity dialogOwner = dialog.getOwnerActivity();

                // Dismissal is skipped when the dialog has no owner activity or the owner is
                // already finishing; dismiss is called only otherwise.
                if ((null==dialogOwner) || (dialogOwner.isFinishing())) {
                } else {
                    dialog.dismiss();
                }

            }

        } catch (Exception e) {
        }
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

}
