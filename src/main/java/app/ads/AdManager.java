/*
 * Chooses one ad backend according to useStub, the Audience Network wrapper or a do-nothing stub,
 * and skips all work when disabled is set. Set both flags before initialize and keep them until
 * destroy, because destroy uses the object that initialize created for the same branch.
 */
package app.ads;

import android.content.Context;

public class AdManager implements AdProvider   {
    public Context context;
    public AdManager(Context context){
        this.context = context;

    }


    public
    FacebookAds facebookAds;
    public
    NoOpAds banner;

     public boolean disabled = false;
     public boolean useStub = false;


    public
    void initialize(Context c) {
        if(disabled) return;
        if(useStub) {
            // The stub receives the context stored by the constructor, while its initialize
            // receives c.
            banner = new NoOpAds(context);
            banner.initialize(c);
        } else{
            facebookAds = new FacebookAds(context);
            facebookAds.initialize(c);
        }
    }



    public
    void destroy() {
        if(disabled) return;
        if(useStub) banner.destroy();
        else {
            if (facebookAds.bannerView != null) facebookAds.bannerView.destroy();
            if (facebookAds.interstitialAd != null) facebookAds.interstitialAd.destroy();

        }
    }
}
