/*
 * Per-item counts of comments, diggs, downloads, plays, shares and forwards, stored as floats and
 * tagged with aweme_id.
 */
package com.tiktok.downloader.treding2.item;

public class Statistics {
    public String aweme_id;
    public float comment_count;
    public float digg_count;
    public float download_count;
    public float play_count;
    public float share_count;
    public float forward_count;

    public Statistics(){

    }
}
