/*
 * A mutable holder for a fatal_item_ids string, which is null until set, and a float now, both
 * read and written through plain getters and setters.
 */
package com.tiktok.downloader.treding2;

public class Extra {
    public String fatal_item_ids = null;
    public float now;

    public String getFatal_item_ids() {
        return fatal_item_ids;
    }

    public void setFatal_item_ids(String fatal_item_ids) {
        this.fatal_item_ids = fatal_item_ids;
    }

    public float getNow() {
        return now;
    }

    public void setNow(float now) {
        this.now = now;
    }
}
