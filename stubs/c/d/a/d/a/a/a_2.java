// Stand-in for Play Core in-app updates (minified name kept): the update info a check delivers.
package c.d.a.d.a.a;

import android.app.PendingIntent;

public abstract class a_2 {

    /** The intent that starts an update of the kind options names, or null when none is allowed. */
    public abstract PendingIntent a(c_2 options);
}
