// Stand-in for the rate-this-app library: the prompt's "Rate now" button opens the app's store page
// and stops the prompt.
package vendor.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class PositiveListener implements DialogInterface.OnClickListener {

    private final Context context;

    public PositiveListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // RateThisApp opens the Config's url instead when one is set; this Config has no url.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app to show the page.
        }
        RateTracker.setOptOut(context);
    }
}
