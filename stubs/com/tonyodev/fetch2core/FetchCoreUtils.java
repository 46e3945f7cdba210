package com.tonyodev.fetch2core;

import android.content.Context;

/** Stand-in for Fetch2's storage helpers: the default folder for the library's own files. */
public final class FetchCoreUtils {

    public static String getFileTempDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/fetch";
    }
}
