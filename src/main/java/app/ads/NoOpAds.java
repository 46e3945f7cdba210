/*
 * Satisfies AdProvider with empty bodies, so AdManager's stub path runs without any ad SDK; the
 * constructor ignores its context.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class NoOpAds implements AdProvider {
    public static String placeholderId = "";

    public
    NoOpAds(Context c) {

    }

    public
    void initialize(Context c) {
    }

    public
    void addBannerFallback(LinearLayout l) {
    }

    public
    void destroy() {

    }

    public
    void addBanner(LinearLayout l) {
    }
}
