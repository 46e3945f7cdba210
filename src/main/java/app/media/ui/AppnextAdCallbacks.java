/*
 * Receives designed native ad view callbacks from the Appnext library for a LoadInfoFragment. The
 * fragment passed to the constructor is not kept, a successful load does nothing, and an error
 * only reads the error message.
 */
package app.media.ui;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.designed_native_ads.interfaces.AppnextDesignedNativeAdViewCallbacks;

public class AppnextAdCallbacks
       implements AppnextDesignedNativeAdViewCallbacks {

    public AppnextAdCallbacks(final LoadInfoFragment fragment) {
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    @Override
    public void onAppnextAdsLoadedSuccessfully  ( ) { }

    @Override
    public void onAppnextAdsError              ( AppnextError error ) {
        error.getErrorMessage();
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

}
