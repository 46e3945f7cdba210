// Stand-in for the rate-this-app library: once the prompt is gone, forgets it.
package vendor.rating;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialog) {
        RateTracker.dialogRef = null;
    }
}
