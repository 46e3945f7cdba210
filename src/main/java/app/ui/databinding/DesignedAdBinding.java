/*
 * Declares typed references for a list screen that carries a native ad view, an ad container, a
 * recycler view and three text labels. A subclass supplies the views through the constructor,
 * which assigns them to final public fields that callers use directly.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.nativeads.designed_native_ads.views.AppnextDesignedNativeAdView;

public abstract class DesignedAdBinding extends ViewDataBinding {

    public final AppnextDesignedNativeAdView nativeAdView;

    public final LinearLayout adLayout;

    public final RecyclerView recyclerView;

    public final TextView headerText;

    public final TextView isSeenText;

    public final TextView noDataText;

    /**
     * The subclass fixes the parameter order, passing the native ad view first and the three text
     * views last.
     */
    public DesignedAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppnextDesignedNativeAdView nativeAdView, LinearLayout view, LinearLayout adLayout,
            RecyclerView recyclerView, TextView headerText, TextView isSeenText,
            TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nativeAdView = nativeAdView;
        this.adLayout = adLayout;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.isSeenText = isSeenText;
        this.noDataText = noDataText;
    }
}
