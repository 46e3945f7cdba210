// Stand-in for Appnext ads: told how loading a native ad ended.
package com.appnext.nativeads.designed_native_ads.interfaces;

import com.appnext.core.AppnextError;

public interface AppnextDesignedNativeAdViewCallbacks {

    void onAppnextAdsLoadedSuccessfully();

    void onAppnextAdsError(AppnextError error);
}
