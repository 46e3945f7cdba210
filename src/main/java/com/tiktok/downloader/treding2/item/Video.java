/*
 * Groups download_addr, origin_cover and play_addr, each an Avatar URL list that is null until
 * set.
 */
package com.tiktok.downloader.treding2.item;

public class Video {
    public Avatar download_addr;
    public Avatar origin_cover;
    public Avatar play_addr;
    public Video(){

    }
}
