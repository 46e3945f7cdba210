// Stand-in for the rate-this-app library: counts the app's launches and keeps the install date, the
// "ask later" date and the opt-out in SharedPreferences, for the rating prompt the main screen shows.
package vendor.rating;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.Date;

public class RateTracker {

    private static final String PREFS = "rate_tracker";
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_ASK_LATER_DATE = "ask_later_date";
    private static final String KEY_OPT_OUT = "opt_out";

    public static Config config;
    public static boolean optOut;
    public static int launchTimes;
    public static Date installDate;
    /** When the user last chose "later"; the epoch if never. */
    public static Date askLaterDate;
    /** The prompt while it is showing. */
    public static WeakReference<AlertDialog> dialogRef;

    /** Counts this launch and loads the stored state; the first launch stores the install date. */
    public static void onStart(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        long install = prefs.getLong(KEY_INSTALL_DATE, 0);
        if (install == 0) {
            // Stores the current time, whereas RateThisApp takes the package's firstInstallTime
            // from the PackageManager, so its install date can predate the first launch.
            install = System.currentTimeMillis();
            editor.putLong(KEY_INSTALL_DATE, install);
        }
        launchTimes = prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1;
        editor.putInt(KEY_LAUNCH_TIMES, launchTimes);
        editor.apply();
        installDate = new Date(install);
        askLaterDate = new Date(prefs.getLong(KEY_ASK_LATER_DATE, 0));
        optOut = prefs.getBoolean(KEY_OPT_OUT, false);
    }

    /** Asks again once the criteria are met anew, counted from now. */
    static void askLater(Context context) {
        askLaterDate = new Date();
        launchTimes = 0;
        prefs(context).edit()
                .putLong(KEY_ASK_LATER_DATE, askLaterDate.getTime())
                .putInt(KEY_LAUNCH_TIMES, 0)
                .apply();
    }

    /** Never asks again. */
    static void setOptOut(Context context) {
        optOut = true;
        prefs(context).edit().putBoolean(KEY_OPT_OUT, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** When to ask: after criteriaLaunchTimes launches or criteriaInstallDays days. */
    public static class Config {
        public final int criteriaInstallDays;
        public final int criteriaLaunchTimes;
        public boolean cancelable = true;
        /** The dialog's texts; 0 uses the library's own strings. */
        private int titleRes;
        private int messageRes;
        private int cancelRes;
        private int noRes;
        private int okRes;

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            this.criteriaInstallDays = criteriaInstallDays;
            this.criteriaLaunchTimes = criteriaLaunchTimes;
        }

        /**
         * No setter writes these fields here, so each getter returns 0; RateThisApp's Config sets
         * them through setTitle, setMessage and the button-text setters.
         */
        public static int getTitleRes(Config config) {
            return config.titleRes;
        }

        public static int getMessageRes(Config config) {
            return config.messageRes;
        }

        public static int getCancelRes(Config config) {
            return config.cancelRes;
        }

        public static int getNoRes(Config config) {
            return config.noRes;
        }

        public static int getOkRes(Config config) {
            return config.okRes;
        }
    }
}
