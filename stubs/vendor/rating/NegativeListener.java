// Stand-in for the rate-this-app library: the prompt's "Later" button asks again later.
package vendor.rating;

import android.content.Context;
import android.content.DialogInterface;

public class NegativeListener implements DialogInterface.OnClickListener {

    private final Context context;

    public NegativeListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RateTracker.askLater(context);
    }
}
