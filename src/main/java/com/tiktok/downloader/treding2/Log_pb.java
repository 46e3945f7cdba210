/*
 * Holds one impr_id string, read and written through a getter and setter.
 */
package com.tiktok.downloader.treding2;

public class Log_pb {
    public String impr_id;

    public String getImpr_id() {
        return impr_id;
    }

    public void setImpr_id(String impr_id) {
        this.impr_id = impr_id;
    }
}
