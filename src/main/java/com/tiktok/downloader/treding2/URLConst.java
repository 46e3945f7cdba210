/*
 * Builds a query fragment of fixed US region and English language parameters, followed by the
 * given device id.
 */
package com.tiktok.downloader.treding2;

public class URLConst {
    
    public static String getAweme_LINK(String device_id, String channel, String versionCode){
        StringBuilder builder = new StringBuilder("");
        builder.append("&region=US&sys_region=US&carrier_region=US&app_language=en&language=en");
        builder.append("&device_id=");
        builder.append(device_id);
        // A null device_id is appended as the literal text null, which StringBuilder does for null
        // strings.
        return  builder.toString();
    }
}
