package com.tonyodev.fetch2core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for Fetch2's storage resolver: opens a download's output file, creating its folders.
 * The context and the library's own folder are taken for the call's shape; this stand-in keeps
 * no files of its own.
 */
public class DefaultStorageResolver {

    public DefaultStorageResolver(Context context, String tempDir) {
    }

    public OutputStream getOutputStream(String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        return new FileOutputStream(file);
    }
}
