// Stand-in for Crashlytics (crash and log reporting): messages, keys and caught exceptions are
// written to the Android log instead of being sent to a crash service.
package vendor.logging;

import android.util.Log;

public class AppLogger {

    private static final String TAG = "AppLogger";

    private static AppLogger instance;

    public final Core core = new Core();

    public static synchronized AppLogger getInstance() {
        if (instance == null) {
            instance = new AppLogger();
        }
        return instance;
    }

    public static class Core {

        public void log(String message) {
            Log.i(TAG, String.valueOf(message));
        }

        public void setString(String key, String value) {
            Log.i(TAG, key + " = " + value);
        }

        public void logException(Throwable throwable) {
            Log.w(TAG, "non-fatal exception", throwable);
        }
    }
}
