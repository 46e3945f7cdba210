package c.g.b;

import android.content.Context;

/** Stand-in for Fetch2's storage helpers: the default folder for the library's own files. */
public final class e_2 {

    public static String a(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/fetch";
    }
}
