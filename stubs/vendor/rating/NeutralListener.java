// Stand-in for the rate-this-app library: the prompt's "No, thanks" button stops the prompt.
package vendor.rating;

import android.content.Context;
import android.content.DialogInterface;

public class NeutralListener implements DialogInterface.OnClickListener {

    private final Context context;

    public NeutralListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RateTracker.setOptOut(context);
    }
}
