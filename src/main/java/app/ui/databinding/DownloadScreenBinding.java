/*
 * Exposes the download screen's controls to callers: the link input, the paste, search and
 * download buttons, a progress bar with its label, a notification switch, a header label, a
 * content container and a native ad view. A subclass passes nineteen views into the constructor.
 * Ten of them are kept as final public fields, and the rest reach only the parameter list.
 */
package app.ui.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.appnext.nativeads.designed_native_ads.views.AppnextDesignedNativeAdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DownloadScreenBinding extends ViewDataBinding {

    public final Button downloadButton;

    public final ImageView pasteLinkButton;

    public final Button searchButton;

    public final AppnextDesignedNativeAdView nativeAdView;

    public final TextInputEditText linkInput;

    public final LinearLayout contentLayout;

    public final ProgressBar progressBar;

    public final Switch showNotifSwitch;

    public final TextView headerText;

    public final TextView progressText;

    /**
     * Two switches arrive back to back, autoDownSwitch and then showNotifSwitch. Only the second
     * is kept, so swapping them at the call site would silently change which switch
     * showNotifSwitch refers to.
     */
    public DownloadScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button downloadButton, ImageView pasteLinkButton, Button searchButton,
            AppnextDesignedNativeAdView nativeAdView, TextInputEditText linkInput,
            TextInputLayout txtRow44, LinearLayout lay100, LinearLayout lay11,
            LinearLayout contentLayout, LinearLayout layADSOld, LinearLayout layPast,
            ProgressBar progressBar, Switch autoDownSwitch,
            Switch showNotifSwitch, TextView textView, TextView textView2, TextView headerText,
            TextView progressText, WebView webb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.pasteLinkButton = pasteLinkButton;
        this.searchButton = searchButton;
        this.nativeAdView = nativeAdView;
        this.linkInput = linkInput;
        // contentLayout is the ninth view argument, after the three layout parameters before it.
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.showNotifSwitch = showNotifSwitch;
        this.headerText = headerText;
        this.progressText = progressText;
    }
}
