// Stand-in for Play Core in-app updates: makes the update manager for the app.
package vendor.core.update;

import android.content.Context;

import c.d.a.d.a.a.f_2;

public class AppUpdateManagerFactory {

    public AppUpdateManagerFactory(Context context) {
    }

    public AppUpdateManager create() {
        return new f_2();
    }
}
