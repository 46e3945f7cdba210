/*
 * Takes a file's absolute path and name once, so a later rename of the file is not reflected here.
 */
package app.media.ui.list;

import java.io.File;

/**
 * One saved video as a grid cell shows it: its file name, and the path that the players and the
 * share and delete actions take.
 */
public class MediaItem {
    public String path;
    public String name;

    public MediaItem(File file) {
        this.path = file.getAbsolutePath();
        this.name = file.getName();
    }
}
