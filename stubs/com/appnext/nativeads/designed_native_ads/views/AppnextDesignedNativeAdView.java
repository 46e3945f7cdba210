// Stand-in for Appnext ads: the native ad view placed in layouts. No ad network is reachable here,
// so it loads nothing, stays an empty frame and reports that to the callbacks.
package com.appnext.nativeads.designed_native_ads.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.designed_native_ads.interfaces.AppnextDesignedNativeAdViewCallbacks;

public class AppnextDesignedNativeAdView extends FrameLayout {

    public AppnextDesignedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String placementId, AppnextDesignedNativeAdViewCallbacks callbacks) {
        // Reports synchronously inside load; the real view reports after loading over the network.
        callbacks.onAppnextAdsError(new AppnextError("No ads available for " + placementId));
    }
}
