/*
 * An empty class with only a no-argument constructor and no fields.
 */
package com.tiktok.downloader.treding2.item;

public class Play_addr {

    public Play_addr(){

    }
}
