/*
 * Receives the file after VideoUtils.deleteFile has removed it.
 */
package app.util;

import java.io.File;

/**
 * Told once a file has been deleted.
 */
public interface FileDeleteCallback {
    void onFileDeleted(File file);
}
