package com.tiktok.downloader.crypto;


import com.tiktok.downloader.MyApp;

public class UrlSigner {

    /**
     * Appends the url unescaped after signPrefix, then separator-joined key=value pairs. The last
     * fixed pairs follow the separator.
     */
    public static final String sign(String url) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringTable.signPrefix).append(url);

        sb.append(StringTable.separator);
        sb.append(StringTable.appIdKey).append(StringTable.pairDelimiter).append(MyApp.appId);

        sb.append(StringTable.separator);
        sb.append(StringTable.appKeyKey).append(StringTable.pairDelimiter).append(MyApp.appKey);

        sb.append(StringTable.separator);

        sb.append("channel=googleplay");

        sb.append(StringTable.separator);
        sb.append("os_version=").append(MyApp.versionName);

        return sb.append(StringTable.separator).append("version_code=603&device_platform=android&app_name=trill").toString();
    }
}
