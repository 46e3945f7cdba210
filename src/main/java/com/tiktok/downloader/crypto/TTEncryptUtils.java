package com.tiktok.downloader.crypto;

public class TTEncryptUtils {
    public static int encrypt(int[] values) {
        try {
            // Null input returns 0 without the native call. Any Throwable, such as a missing
            // native library, also gives 0.
            if (values != null) {
                return arraySort(values);
            }
            return 0;
        } catch (Throwable error) {
            System.out.println(error.getMessage());
            return 0;
        }
    }

    public static native int arraySort(int[] values);

    public static String getKey() {
        return "MyKey";
    }
}
