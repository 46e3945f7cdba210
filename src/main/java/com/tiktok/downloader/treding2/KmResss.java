/*
 * Holds one page of KmAweme results with two cursors, a status code and a has_more flag that
 * defaults to 0. Its lists start empty rather than null.
 */
package com.tiktok.downloader.treding2;

import com.tiktok.downloader.treding2.item.KmAweme;

import java.util.ArrayList;

public class KmResss {

    public long max_cursor;
    public long min_cursor;
    public long status_code;
    public long has_more = 0;
    public float refresh_clear;
    public float home_model;
    public ArrayList<KmAweme> aweme_list = new ArrayList<>();
    public ArrayList<Object> preload_ads = new ArrayList<>();
    public KmResss(){
    }
}
