// Stand-in for Facebook Audience Network: the SDK's start. No ad network is reachable here, so it
// starts nothing and runs no process of its own.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }

    /** Whether this process is the ad SDK's own; the stand-in starts none. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
