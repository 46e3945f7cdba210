/*
 * Wraps a uri string and a list of URLs; the list starts empty, not null.
 */
package com.tiktok.downloader.treding2.item;

import java.util.ArrayList;

public class Avatar {
    public ArrayList<String> url_list;
    public String uri;

    public Avatar(){
        url_list = new ArrayList<>();
    }
}
