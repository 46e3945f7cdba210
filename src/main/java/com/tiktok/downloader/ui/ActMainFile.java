/*
 * The main screen. It loads the layout, records the app version to analytics, and works out a link
 * from the launching intent. That link goes into a LoadInfoFragment placed in the frame container.
 * An intent with action link supplies the link as an extra. Any other launch marks the pending
 * FileUtils link as handled and calls bindActivity, which ActBase.onResume needs before it will
 * start update checks. After the fragment is placed, onCreate may show a rating dialog and then
 * asks for storage permission. The options menu opens AppFrgActivity with EXTRA_TYPE 0, 1 or 2.
 */
package com.tiktok.downloader.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.media.analytics.AnalyticsHolder;
import app.ui.databinding.CoordinatorToolbarBinding;
import app.ui.databinding.DownloadScreenBinding;
import app.media.ui.LoadInfoFragment;
import app.media.ui.MainPermissionDeniedListener;
import app.media.ui.MainPermissionGrantedListener;
import app.media.ui.MainPermissionRationaleListener;
import vendor.core.util.FileUtils;
import vendor.logging.AppLogger;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import vendor.rating.DismissListener;
import vendor.rating.KeyListener;
import vendor.rating.NegativeListener;
import vendor.rating.NeutralListener;
import vendor.rating.PositiveListener;
import vendor.rating.RateStrings;
import vendor.rating.RateTracker;

import com.TikTok.downloader.zn.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ActMainFile extends ActBase {
    public CoordinatorToolbarBinding binding;

    /**
     * Uses RateTracker's stored counters and dates to decide whether to ask for a rating. It
     * builds a dialog only when no earlier dialog is still referenced, so repeated calls do not
     * stack dialogs.
     */
    public void showRateDialog() {
        RateTracker.config = new RateTracker.Config(7, 7);
        RateTracker.onStart(this);
        // Shown once enough launches happened, or enough days passed since install and since the last "later"
        boolean shouldShow;
        // Opting out blocks the dialog. Otherwise, reaching the launch criterion shows it no
        // matter how much time has passed.
        if (!RateTracker.optOut) {
            if (RateTracker.launchTimes < RateTracker.config.criteriaLaunchTimes) {
                // Example: if criteriaInstallDays were 7, the threshold would be 604,800,000 ms.
                // An install 10 days old whose last "later" was 2 days ago still fails the second
                // check, so no dialog appears.
                long threshold = TimeUnit.DAYS.toMillis(RateTracker.config.criteriaInstallDays);
                if (new Date().getTime() - RateTracker.installDate.getTime() < threshold
                        || new Date().getTime() - RateTracker.askLaterDate.getTime() < threshold) {
                    shouldShow = false;
                } else {
                    shouldShow = true;
                }
            } else {
                shouldShow = true;
            }
        } else {
            shouldShow = false;
        }
        if (shouldShow) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            WeakReference<AlertDialog> weakReference = RateTracker.dialogRef;
            if (weakReference == null || weakReference.get() == null) {
                // For each of the five texts, a config value of 0 falls back to the matching
                // RateStrings default.
                int titleRes = RateTracker.Config.getTitleRes(RateTracker.config) != 0 ? RateTracker.Config.getTitleRes(RateTracker.config) : RateStrings.rta_dialog_title;
                int messageRes = RateTracker.Config.getMessageRes(RateTracker.config) != 0 ? RateTracker.Config.getMessageRes(RateTracker.config) : RateStrings.rta_dialog_message;
                int cancelRes = RateTracker.Config.getCancelRes(RateTracker.config) != 0 ? RateTracker.Config.getCancelRes(RateTracker.config) : RateStrings.rta_dialog_cancel;
                int noRes = RateTracker.Config.getNoRes(RateTracker.config) != 0 ? RateTracker.Config.getNoRes(RateTracker.config) : RateStrings.rta_dialog_no;
                int okRes = RateTracker.Config.getOkRes(RateTracker.config) != 0 ? RateTracker.Config.getOkRes(RateTracker.config) : RateStrings.rta_dialog_ok;
                builder.setTitle(titleRes);
                builder.setMessage(messageRes);
                builder.setCancelable(RateTracker.config.cancelable);
                builder.setPositiveButton(okRes, new PositiveListener(this));
                builder.setNeutralButton(cancelRes, new NegativeListener(this));
                builder.setNegativeButton(noRes, new NeutralListener(this));
                builder.setOnCancelListener(new KeyListener(this));
                builder.setOnDismissListener(new DismissListener());
                AlertDialog dialog = builder.create();
                dialog.show();
                // Held weakly, so the static tracker does not keep the dialog reachable. The null
                // check above sees it only while it still exists.
                RateTracker.dialogRef = new WeakReference<>(dialog);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binding supplies the toolbar that becomes the action bar further down.
        this.binding = DataBindingUtil.setContentView(this, R.layout.act_video_file);

        FirebaseAnalytics.getInstance(this);
        // Stored in the static AnalyticsHolder so other classes use this same instance. The
        // version name is then set as the user property SDK.
        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(this);

        try {
            // A NameNotFoundException is only logged, so startup continues without that property.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.setUserProperty("SDK", versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setSupportActionBar(this.binding.toolbar);
        AudienceNetworkAds.isInAdsProcess(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Holds the link handed to the fragment; it stays the empty string when no source supplies
        // one.
        String string = "";
        String str = "link";
        // For the link action, the extras bundle must be non-null, or getExtras().containsKey
        // throws.
        if (str.equals(action)) {

            if (getIntent().getExtras().containsKey(str)) {
                string = getIntent().getExtras().getString(str);
            }
        } else {
            // Any action other than link takes this path, including the SEND share handled below.
            String submittedLink = FileUtils.getPendingLink(this);
            if (submittedLink != null) {
                FileUtils.markHandled(submittedLink);
            }
            bindActivity(this);
        }

        if (TextUtils.isEmpty(string)) {
            string.toLowerCase().contains("tiktok");
        }
        // A shared plain-text item replaces any link found so far with its EXTRA_TEXT, but only
        // when that extra is non-null.
        if ("android.intent.action.SEND".equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String sharedLink = intent.getStringExtra("android.intent.extra.TEXT");
                if (sharedLink != null) {
                    string = intent.getStringExtra("android.intent.extra.TEXT");
                }
            }
        }

        // A new fragment carrying the link is built on every create. It is used only when no
        // fragment with this tag is already present.
        LoadInfoFragment fragment = new LoadInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("link", string);
        fragment.setArguments(bundle);

        String tag = LoadInfoFragment.class.getSimpleName();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment from above has just been created and never added, so isAdded() is false
        // here and the else branch replaces the container.
        if (fm.findFragmentByTag(tag) == null) {
            AppLogger.getInstance().core.log("replace gg");
            if (fragment.isAdded()) {
                DownloadScreenBinding screenBinding = fragment.binding;
                if (screenBinding != null && screenBinding.linkInput != null) {
                    screenBinding.linkInput.setText(string);
                }
                ft.show(fragment);
            } else {
                ft.replace(R.id.frame_container, fragment, tag);
                ft.commit();
            }
        } else {
            // After a recreation the manager already holds the tagged fragment. If that fragment
            // is added, its link input receives the link computed on this create.
            LoadInfoFragment loadInfoFragment = (LoadInfoFragment) fm.findFragmentByTag(tag);
            if (loadInfoFragment != null) {
                if (loadInfoFragment.isAdded()) {
                    DownloadScreenBinding screenBinding = loadInfoFragment.binding;
                    if (screenBinding != null && screenBinding.linkInput != null) {
                        screenBinding.linkInput.setText(string);
                    }
                    ft.show(loadInfoFragment);
                } else {
                    ft.replace(R.id.frame_container, loadInfoFragment, tag);
                    ft.commit();
                }
            }
        }
        // Only on a first create does action file open AppFrgActivity with EXTRA_TYPE 1; other
        // actions start nothing here.
        if (savedInstanceState == null) {
            String str3 = "videolink";
            if (!str3.equals(action)) {
                str3 = "file";
                if (str3.equals(action)) {
                    Intent intent2 = new Intent(this, AppFrgActivity.class);
                    intent2.putExtra("EXTRA_TYPE", 1);
                    startActivity(intent2);
                } else {
                    str3 = "setting";
                    str3.equals(action);
                }
            }
        }
        // Both of these run on every create, including recreations with saved state.
        showRateDialog();
        requestPermissions(this);
    }

    /**
     * Requests the storage permission group through AndPermission. The granted, denied and
     * rationale outcomes go to listeners that each hold this activity.
     */
    public void requestPermissions(Context context) {
        AndPermission.with(context).runtime().permission(Permission.Group.STORAGE).onGranted(new MainPermissionGrantedListener(this)).onDenied(new MainPermissionDeniedListener(this)).rationale(new MainPermissionRationaleListener(this)).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Settings, downloaded items and seen videos open AppFrgActivity with EXTRA_TYPE 0, 1 and 2.
     * DownloadList is consumed with no action, and unknown ids go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();
        String str = "EXTRA_TYPE";
        if (id == R.id.action_settings) {
            intent = new Intent(this, AppFrgActivity.class);
            intent.putExtra(str, 0);
            startActivity(intent);
            return true;
        } else if (id == R.id.action_DownloadList) {
            return true;
        } else {
            if (id == R.id.action_Downloded1) {
                intent = new Intent(this, AppFrgActivity.class);
                intent.putExtra(str, 1);
                startActivity(intent);
            } else if (id == R.id.action_SeenVideo) {
                Intent intent2 = new Intent(this, AppFrgActivity.class);
                intent2.putExtra(str, 2);
                startActivity(intent2);
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }
}
