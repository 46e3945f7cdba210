// Stand-in for the rate-this-app library: cancelling the prompt (back key, outside tap) asks again
// later, like the "Later" button.
package vendor.rating;

import android.content.Context;
import android.content.DialogInterface;

public class KeyListener implements DialogInterface.OnCancelListener {

    private final Context context;

    public KeyListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RateTracker.askLater(context);
    }
}
