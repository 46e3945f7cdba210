/*
 * Holds download, duet and react permissions plus float settings for the progress bar, sharing and
 * download prevention.
 */
package com.tiktok.downloader.treding2.item;

public class Video_control {
    public boolean allow_download;
    public boolean allow_duet;
    public boolean allow_react;
    public float draft_progress_bar;
    public float prevent_download_type;
    public float share_type;
    public float show_progress_bar;
}
