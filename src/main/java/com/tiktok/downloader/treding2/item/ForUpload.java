/*
 * Pairs a KmAwemeForUpload with its own id, description and creation time. The constructor sets
 * only the wrapped object.
 */
package com.tiktok.downloader.treding2.item;

public class ForUpload {
    public KmAwemeForUpload kmAwemeForUpload;
    public String aweme_id;
    public String desc;
    public float create_time;
    public ForUpload(KmAwemeForUpload kmAwemeForUpload){
        this.kmAwemeForUpload = kmAwemeForUpload;
    }
}
