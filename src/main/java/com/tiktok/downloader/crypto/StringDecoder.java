package com.tiktok.downloader.crypto;

public class StringDecoder {
    public static final String[] knownPackages = {"com.zhiliaoapp.musically", "com.ss.android.ugc.trill", "com.zhiliaoapp.musically.go", "com.zhiliaoapp.musicallylite", "com.ss.android.ugc.trill.go"};

    // Each code is a character value multiplied by 999.
    public static String decode(int[] codes) {
        StringBuilder sb = new StringBuilder();
        for (int i : codes) {
            sb.append((char) (i / 999));
        }
        return sb.toString();
    }
}
