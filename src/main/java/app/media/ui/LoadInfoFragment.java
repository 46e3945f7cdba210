/*
 * Screen where the user pastes or types a link and switches the background monitor on or off.
 * submitLink checks the text, cuts out the first link in it and hands it to
 * MonitorService.requestLink. The switch goes through NotificationToggleListener's permission
 * request, and after a grant onNotificationToggled saves the preference and starts or stops
 * MonitorService. When isInstalledFromPlayStore returns true an AdManager banner goes into
 * contentLayout; otherwise the native ad view loads and the content and header are hidden.
 */
package app.media.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import app.ads.AdManager;
import app.ui.databinding.DownloadScreenBinding;

import androidx.databinding.DataBindingUtil;

import app.util.VideoUtils;
import vendor.logging.AppLogger;

import com.TikTok.downloader.zn.R;
import com.google.android.material.snackbar.Snackbar;
import com.tiktok.downloader.MyApp;
import com.tiktok.downloader.service.MonitorService;
import com.tiktok.downloader.ui.AppFrgActivity;

import java.util.EnumSet;
import java.util.Iterator;

import org.nibor.autolink.LinkExtractor;
import org.nibor.autolink.LinkSpan;
import org.nibor.autolink.LinkType;

public class LoadInfoFragment extends DialogHostFragment {

    public DownloadScreenBinding binding;
    public AdManager adManager;

    /**
     * Opens AppFrgActivity with EXTRA_TYPE 1; the static launchAppActivity wrapper lets listener
     * classes call it.
     */
    public final void openAppActivity() {
        Intent intent = new Intent(getActivity(), AppFrgActivity.class);
        intent.putExtra("EXTRA_TYPE", 1);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    public static void launchAppActivity(LoadInfoFragment host) {
        host.openAppActivity();
    }
    /**
     * Lets the permission listeners reach this fragment's switch and progress text.
     */
    public static DownloadScreenBinding getBinding(LoadInfoFragment fragment) {
        return fragment.binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frg_load_datainfo, container, false);
        View view = binding.getRoot();
        
        binding.searchButton.setOnClickListener(new PermissionRequestClickListener(this));
        binding.downloadButton.setOnClickListener(new HomeFragmentClickListener(this));


        // Both progress views start invisible; NotificationDeniedListener later shows progressText
        // with "No permission".
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.progressText.setVisibility(View.INVISIBLE);


        if (DialogHostFragment.isInstalledFromPlayStore(getActivity())) {
            binding.nativeAdView.setVisibility(View.GONE);

            LinearLayout contentLayout = binding.contentLayout;


            // adManager is created only in this branch, so it stays null otherwise;
            // onDestroyView checks for that.
            this.adManager = new AdManager(getActivity());
            this.adManager.initialize(getActivity());

            AdManager helper = this.adManager;
            if (!helper.disabled) {
                if (helper.useStub) {
                    helper.banner.addBanner(contentLayout);
                } else {
                    helper.facebookAds.addBanner(contentLayout);
                }
            }
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.headerText.setVisibility(View.GONE);
            binding.nativeAdView.load("YOUR_APPNEXT_PLACEMENT_ID", new AppnextAdCallbacks(this));
        }


        // getArguments must be non-null here, so the fragment needs arguments set before its view
        // is created.
        binding.linkInput.setText(getArguments().getString("link"));

        // The listener is attached before setChecked below, so that call runs a permission request
        // whenever the saved preference differs from the switch's current state.
        binding.showNotifSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this));

        AppLogger.getInstance().core.log("FrgLoadInfo load_Pref isShow_Note:" + MyApp.getInstance().loadShowNote(getActivity()) + " IsStarted:" + MonitorService.isRunning);

        // When the monitor is not running, the saved preference is applied directly, starting or
        // stopping the service with no permission request.
        if ((!MonitorService.isRunning)) {
            onNotificationToggled(MyApp.getInstance().loadShowNote(getActivity()));
        }

        if (!MyApp.getInstance().loadShowNote(getActivity())) {
            boolean started = MonitorService.isRunning;
        }

        binding.showNotifSwitch.setChecked(MyApp.getInstance().loadShowNote(getActivity()));

        binding.pasteLinkButton.setOnClickListener(new PasteLinkClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        if (this.adManager != null) {
            this.adManager.destroy();
        }
        super.onDestroyView();
    }


    public void submitLink() {
        // Hiding the keyboard throws, for example, when no view has focus and getCurrentFocus
        // returns null; the exception is swallowed so the checks below still run.
        try {
            ((InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
        }
        if (TextUtils.isEmpty(this.binding.linkInput.getText())) {

            Snackbar.make(this.binding.searchButton, "Please Add Currect link", Snackbar.LENGTH_LONG).show();
            this.binding.linkInput.requestFocus();
            return;
        }

        String text = this.binding.linkInput.getText().toString();
        // Five characters or fewer get the same message as empty input: "abcde" is rejected, while
        // "abcdef" goes on to isVideoLink.
        if (text.length() > 5) {
            Object obj = "";

            if (!VideoUtils.isVideoLink(text)) {
                Snackbar.make(this.binding.searchButton, "error : Invalid link", Snackbar.LENGTH_LONG).show();
                this.binding.linkInput.requestFocus();

            } else {
                try {
                    // Finds URLs, www-prefixed addresses and email addresses; only the first span
                    // is kept, so any words around it are dropped.
                    LinkExtractor extractor = LinkExtractor
                            .builder()
                            .linkTypes(EnumSet.of(LinkType.URL, LinkType.WWW, LinkType.EMAIL))
                            .build();
                    Iterator<LinkSpan> iterator = extractor.extractLinks(text).iterator();


                    // next throws NoSuchElementException when no link is found; the catch then
                    // logs the raw text and falls back to obj.
                    LinkSpan span = iterator.next();
                    text = text.substring(span.getBeginIndex(), span.getEndIndex());


                } catch (Exception ex) {
                    AppLogger.getInstance().core.log("Link :" + text);
                    AppLogger.getInstance().core.logException(ex);

                    // obj is the empty string, so requestLink below is still called, with empty
                    // text, and the input is still cleared.
                    text = (String) obj;
                }

                MonitorService.requestLink(this.getContext(), text);
                this.binding.linkInput.setText("");
            }


        } else {
            Snackbar.make(this.binding.searchButton, "Please Add Currect link", Snackbar.LENGTH_LONG).show();
            this.binding.linkInput.requestFocus();
        }


    }

    /**
     * Logs, saves isChecked as the show-note preference, then starts or stops MonitorService. The
     * switch is disabled first and EnableButtonRunnable is posted to run after 1000 ms, so taps
     * within that second have no effect.
     */
    public void onNotificationToggled(boolean isChecked) {
        AppLogger.getInstance().core.log("FrgLoadInfo isChecked:" + isChecked + " isShow_Note:" + MyApp.getInstance().loadShowNote(getActivity()) + " IsStarted:" + MonitorService.isRunning);

        this.binding.showNotifSwitch.setEnabled(false);
        MyApp.getInstance().setShowNote(getActivity(), isChecked);
        if (isChecked) {
            MonitorService.startMonitor(this.getContext(), "", null);
        } else {
            MonitorService.stopMonitor(this.getContext());
        }

        this.binding.showNotifSwitch.postDelayed(new EnableButtonRunnable(this), 1000L);

    }
}
