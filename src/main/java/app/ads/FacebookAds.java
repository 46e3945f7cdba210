/*
 * Wraps the Audience Network SDK. initialize starts the SDK, and each banner method builds a
 * BANNER_HEIGHT_50 AdView from the constructor's context, adds it to the given LinearLayout and
 * requests an ad. The two banner methods differ only in which static placement id they pass. The
 * view is kept in bannerView so AdManager.destroy can release it.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

public class FacebookAds implements AdProvider {
    /**
     * These ids are read each time an AdView is built, so changing them affects only banners
     * created afterwards.
     */
    public static String bannerPlacementId = "YOUR_BANNER_PLACEMENT_ID";
    public static String interstitialPlacementId = "YOUR_SECOND_PLACEMENT_ID";


    public AdView bannerView;
    public InterstitialAd interstitialAd;
    public Context context;
    public FacebookAds(Context context){
        this.context = context;
    }

    public void initialize(Context context){

        AudienceNetworkAds.initialize(context);

    }
    public void addBanner(LinearLayout bannerContainer) {
        // A second call replaces bannerView without destroying the earlier view, which stays in
        // its container.
        bannerView =
                new AdView(context, interstitialPlacementId, AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        bannerContainer.addView(bannerView);
        // Request an ad
        bannerView.loadAd();
    }
    public void addBannerFallback(LinearLayout bannerContainer) {
        bannerView =
                new AdView(context, bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        bannerContainer.addView(bannerView);



        // Request an ad
        bannerView.loadAd();
    }



}
