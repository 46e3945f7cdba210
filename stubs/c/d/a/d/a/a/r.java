// Stand-in for Play Core in-app updates (minified name kept): the update info a check delivers,
// with its update availability.
package c.d.a.d.a.a;

import android.app.PendingIntent;

public class r extends AppUpdateInfo {

    /**
     * Update availability: 1 not available, 2 available, 3 a developer-triggered update in
     * progress.
     */
    public final int c;

    private final PendingIntent immediateUpdateIntent;

    public r(int availability, PendingIntent immediateUpdateIntent) {
        this.c = availability;
        this.immediateUpdateIntent = immediateUpdateIntent;
    }

    @Override
    public PendingIntent a(c_2 options) {
        return options.appUpdateType == c_2.IMMEDIATE ? immediateUpdateIntent : null;
    }
}
