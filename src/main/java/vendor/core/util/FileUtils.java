/*
 * Static helpers: a pending link kept in the PREF_MAIN preferences, which getPendingLink reads and
 * markHandled clears; the cache folder of another video app; and a sorted list of the files in a
 * folder. Instances only carry an AppUpdateManagerFactory built from the context.
 */
package vendor.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import app.media.ui.list.MediaItem;
import com.tiktok.downloader.crypto.StringDecoder;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's own file and link helpers; the update manager factory it hands out is a stand-in.
 */
public class FileUtils {

    private static final String KEY_PENDING_LINK = "pref_pending_link";

    /** Kept by getPendingLink, so markHandled can clear the link it returned. */
    private static SharedPreferences prefs;

    public final AppUpdateManagerFactory updater;

    private FileUtils(Context context) {
        this.updater = new AppUpdateManagerFactory(context);
    }

    public static FileUtils getInstance(Context context) {
        // Builds a new object on every call; nothing is cached.
        return new FileUtils(context);
    }

    /** A link the app received and has not handled yet, or null. */
    public static String getPendingLink(Context context) {
        prefs = context.getSharedPreferences("PREF_MAIN", Context.MODE_PRIVATE);
        return prefs.getString(KEY_PENDING_LINK, null);
    }

    public static void markHandled(String link) {
        // Until getPendingLink has run in this process, prefs is null and nothing is cleared. The
        // link is removed only if it still matches, so a different link stored after the read
        // survives.
        if (prefs != null && link.equals(prefs.getString(KEY_PENDING_LINK, null))) {
            prefs.edit().remove(KEY_PENDING_LINK).apply();
        }
    }

    /** The first video app's cache folder, one of those where VideoUtils.getSeenFiles finds the seen videos. */
    public static File getCacheDir(Context context) {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + StringDecoder.knownPackages[0] + "/cache");
    }

    /** The video files in the folder, by name; an absent folder gives an empty list. */
    public static List<MediaItem> readPlaylist(File dir) {
        List<MediaItem> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            // File sorts by pathname, which is case-sensitive on Android, so B.mp4 comes before
            // a.mp4.
            Arrays.sort(files);
            for (File file : files) {
                // Every regular file counts, whatever its extension; folders are skipped.
                if (file.isFile()) {
                    list.add(new MediaItem(file));
                }
            }
        }
        return list;
    }
}
