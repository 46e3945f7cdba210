// Stand-in for Facebook Audience Network: a full-screen ad. Nothing is ever loaded into it.
package com.facebook.ads;

public class InterstitialAd {

    public void destroy() {
    }
}
