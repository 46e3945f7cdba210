/*
 * Receives the result of VideosFragment's native ad load; neither callback changes any state, and
 * the constructor keeps no reference to the fragment.
 */
package app.media.ui;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.designed_native_ads.interfaces.AppnextDesignedNativeAdViewCallbacks;

public class AdErrorListener implements AppnextDesignedNativeAdViewCallbacks {

    public AdErrorListener(VideosFragment fragment) {
    }

    @Override
    public void onAppnextAdsError(AppnextError p1) {
        p1.getErrorMessage();
    }

    @Override
    public void onAppnextAdsLoadedSuccessfully() {
    }
}
