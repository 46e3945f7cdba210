// Stand-in for Facebook Audience Network: a banner ad view. No ad network is reachable here, so it
// loads nothing and stays an empty frame.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.i("AdView", "no ads here for placement " + placementId);
    }

    public void destroy() {
    }
}
