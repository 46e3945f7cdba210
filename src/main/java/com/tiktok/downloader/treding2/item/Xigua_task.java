/*
 * Holds a single is_xigua_task flag with a getter and setter.
 */
package com.tiktok.downloader.treding2.item;

public class Xigua_task {
    public boolean is_xigua_task;

    public boolean getIs_xigua_task() {
        return is_xigua_task;
    }

    public void setIs_xigua_task(boolean is_xigua_task) {
        this.is_xigua_task = is_xigua_task;
    }
}
