/*
 * Holds the music play_url as an Avatar list of URLs, which is null until set.
 */
package com.tiktok.downloader.treding2.item;

public class Music {
    public Avatar play_url;
    public Music(){

    }
}
