// Stand-in for Facebook Audience Network: the size of a banner ad.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /** The banner's height in dp. */
    public final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
