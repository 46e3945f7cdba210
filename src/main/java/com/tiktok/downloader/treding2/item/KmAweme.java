/*
 * One feed item with an id, text, time and nested author, music, video, status and statistics
 * objects, each null until assigned.
 */
package com.tiktok.downloader.treding2.item;

public class KmAweme {
    public String aweme_id;
    public String desc;
    public float create_time;
    public Author author;
    public Music music;
    public Video video;
    public Status status;
    public Statistics statistics;
    public String position ;
    public boolean error;
    public KmAweme(){
        position = null;
    }
}
