/*
 * Drives ActMainFile through its main-screen jobs while answering permission prompts
 * automatically. start() builds the activity and calls settle(). settle() pumps the main looper
 * and answers AndPermission's bridge activities, granting or denying by the grant flag. It records
 * every other started activity in started and every started service in services. Tests then read
 * the link field through the fragment's binding, plus the snackbar text, toasts, and service
 * actions with the SVC prefix removed. setUp resets the permission queue, storage permissions, the
 * service's running flag and the rating dialog reference, so tests do not see each other's state.
 */
package com.tiktok.downloader.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.media.ui.LoadInfoFragment;
import app.ui.databinding.DownloadScreenBinding;
import com.TikTok.downloader.zn.R;
import com.facebook.ads.AdView;
import com.tiktok.downloader.MyApp;
import com.tiktok.downloader.service.MonitorService;
import com.yanzhenjie.permission.bridge.RequestManager;
import vendor.rating.RateTracker;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs: link field, paste, search, notification switch, menu, rating, update check, ads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Both permissions are always granted or denied together.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Common prefix of the service's actions; actions() strips it, so a stop request reads "stop".
     */
    static final String SVC = "com.nj.multithreaddownload.demo:action_";
    static final String LINK = "http://127.0.0.1:8099/tiktok/@clip/video/1";
    Application app;
    /**
     * Decides how settle() answers prompts; only deny() sets it to false.
     */
    boolean grant = true;
    /** Prompts the test expects AndPermission to show (it asks one at a time, on its own thread). */
    int prompts;
    /**
     * Non-bridge activities and all services started since the last clear, collected by settle().
     */
    final List<Intent> started = new ArrayList<>();
    final List<Intent> services = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new process has a fresh AndPermission queue: an earlier test's unanswered prompt must not hold ours.
        Field queue = RequestManager.class.getDeclaredField("sManager");
        queue.setAccessible(true);
        queue.set(null, null);
        shadowOf(app).grantPermissions(STORAGE);
        // Static state that an earlier test may have left set.
        MonitorService.isRunning = false;
        RateTracker.dialogRef = null;
    }

    void deny() {
        grant = false;
        // Denied in the shadow app too, so direct permission checks fail as well as prompts.
        shadowOf(app).denyPermissions(STORAGE);
    }

    /** Runs the main looper and AndPermission's threads until quiet; answers its prompts as the launcher does. */
    void settle() throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        // Ends after ten quiet rounds in a row with no prompt outstanding, or at the 10 s
        // deadline. Any started activity or service resets quiet to 0. With prompts at 2, the loop
        // keeps running past ten quiet rounds until two bridges are answered.
        for (int quiet = 0; (quiet < 10 || prompts > 0) && System.currentTimeMillis() < end; quiet++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                quiet = 0;
                if (next.getComponent() == null || !next.getComponent().getClassName().endsWith("BridgeActivity")) {
                    started.add(next);
                    continue;
                }
                prompts--;
                // Building the bridge activity makes it ask for permissions. The request is read
                // back and answered as the system would answer it.
                Activity bridge = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                ShadowActivity.PermissionsRequest req = shadowOf(bridge).getLastRequestedPermission();
                if (grant) {
                    // When granting, the shadow permissions are updated first, so later checks
                    // agree with the callback.
                    shadowOf(app).grantPermissions(req.requestedPermissions);
                }
                int[] results = new int[req.requestedPermissions.length];
                Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                bridge.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                services.add(next);
                quiet = 0;
            }
            // Gives AndPermission's own thread time to start the next prompt before the next
            // round.
            Thread.sleep(30);
        }
    }

    ActMainFile start(Intent intent) throws Exception {
        // After deny(), a launch is expected to raise two prompts; with permissions granted it
        // raises none.
        prompts += grant ? 0 : 2;
        ActMainFile a = Robolectric.buildActivity(ActMainFile.class, intent.setClass(app, ActMainFile.class)).setup().get();
        settle();
        return a;
    }

    ActMainFile start() throws Exception {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    static DownloadScreenBinding screen(ActMainFile a) {
        // The screen's views live in the binding of the fragment in frame_container.
        return ((LoadInfoFragment) a.getSupportFragmentManager().findFragmentById(R.id.frame_container)).binding;
    }

    static String snackbar(Activity a) {
        TextView t = a.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar is showing.
        return t == null ? null : t.getText().toString();
    }

    List<String> actions() {
        List<String> list = new ArrayList<>();
        for (Intent i : services) {
            list.add(i.getAction().replace(SVC, ""));
        }
        return list;
    }

    @Test
    public void sharedOrSentLinkArrivesInTheField() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look " + LINK);
        // Shared text lands in the field as sent, leading words included.
        assertEquals("look " + LINK, screen(start(send)).linkInput.getText().toString());
        // A custom intent carrying a "link" extra fills the field with that extra.
        assertEquals(LINK, screen(start(new Intent("link").putExtra("link", LINK))).linkInput.getText().toString());
    }

    @Test
    public void pasteTakesOnlyAcceptedClipboardText() throws Exception {
        ActMainFile a = start();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("t", "just some text"));
        screen(a).pasteLinkButton.performClick();
        settle();
        // Non-link clipboard text leaves the field empty and shows the snackbar, with the message
        // spelled as the app spells it.
        assertEquals("", screen(a).linkInput.getText().toString());
        assertEquals("Please Copy Likee link", snackbar(a));

        cm.setPrimaryClip(ClipData.newPlainText("t", LINK));
        screen(a).pasteLinkButton.performClick();
        // Accepted text is pasted at once, so no settle() is needed before checking.
        assertEquals(LINK, screen(a).linkInput.getText().toString());
    }

    /**
     * A fresh activity for each search. Services from startup are cleared, so only the click's
     * starts remain.
     */
    String search(String text) throws Exception {
        ActMainFile a = start();
        services.clear();
        screen(a).linkInput.setText(text);
        screen(a).searchButton.performClick();
        settle();
        return snackbar(a);
    }

    @Test
    public void searchRejectsShortAndInvalidText() throws Exception {
        assertEquals("Please Add Currect link", search(""));
        assertEquals("Please Add Currect link", search("abcde"));
        // Short text fails with one message and longer text without a URL with another; none of
        // them starts a service.
        assertEquals("error : Invalid link", search("hello_world_text"));
        assertTrue(services.isEmpty());
    }

    @Test
    public void searchSendsFirstUrlToServiceAndClearsField() throws Exception {
        ActMainFile a = start();
        services.clear();
        screen(a).linkInput.setText("see " + LINK + " now");
        screen(a).searchButton.performClick();
        settle();
        // Exactly one get_link request, carrying only the URL found among the surrounding words.
        assertEquals(Arrays.asList("get_link"), actions());
        assertEquals(LINK, services.get(0).getStringExtra("extra_tag"));
        assertEquals("", screen(a).linkInput.getText().toString());
    }

    @Test
    public void searchDeniedOnlyLogs() throws Exception {
        deny();
        ActMainFile a = start();
        services.clear();
        screen(a).linkInput.setText(LINK);
        // The search click is expected to raise one permission prompt.
        prompts = 1;
        screen(a).searchButton.performClick();
        settle();
        assertTrue(services.isEmpty());
        assertEquals(LINK, screen(a).linkInput.getText().toString());
        // Denial starts no service, keeps the text in the field and shows no snackbar.
        assertNull(snackbar(a));
    }

    @Test
    public void switchAppliesStoredPrefOnFirstShow() throws Exception {
        ActMainFile on = start();
        assertTrue(screen(on).showNotifSwitch.isChecked());
        // With no stored preference, the switch starts checked and the launch sends start_service.
        assertTrue(actions().contains("start_service"));

        services.clear();
        // The launch after storing false shows the switch off and starts no service.
        MyApp.getInstance().setShowNote(app, false);
        ActMainFile off = start();
        assertFalse(screen(off).showNotifSwitch.isChecked());
        assertTrue(services.isEmpty());
    }

    @Test
    public void toggleStoresPrefStopsServiceAndWaits1000ms() throws Exception {
        ActMainFile a = start();
        // Lets 1000 ms of main-looper time pass after launch before the switch is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Marked running, so turning the switch off has a service to stop.
        MonitorService.isRunning = true;
        services.clear();
        screen(a).showNotifSwitch.performClick();
        settle();
        assertFalse(MyApp.getInstance().loadShowNote(app));
        assertEquals(Arrays.asList("stop"), actions());
        // The switch is disabled right after the toggle and enabled again only after another 1000
        // ms of looper time.
        assertFalse(screen(a).showNotifSwitch.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(screen(a).showNotifSwitch.isEnabled());
    }

    @Test
    public void toggleDeniedShowsNoPermission() throws Exception {
        deny();
        ActMainFile a = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Clears toasts from startup, so the latest toast comes from the toggle.
        ShadowToast.reset();
        prompts = 1;
        screen(a).showNotifSwitch.performClick();
        settle();
        assertEquals("No permission", ShadowToast.getTextOfLatestToast());
        assertEquals("No permission", screen(a).progressText.getText().toString());
        assertEquals(View.VISIBLE, screen(a).progressText.getVisibility());
        // Denial leaves the stored preference on.
        assertTrue(MyApp.getInstance().loadShowNote(app));
    }

    @Test
    public void downloadButtonAndMenuOpenTheirPages() throws Exception {
        ActMainFile a = start();
        screen(a).downloadButton.performClick();
        settle();
        // Settled after each item, so every page start is collected in click order.
        for (int id : new int[]{R.id.action_settings, R.id.action_Downloded1, R.id.action_SeenVideo}) {
            shadowOf(a).clickMenuItem(id);
            settle();
        }
        // Every page is an AppFrgActivity; it is told apart only by EXTRA_TYPE, and -1 would mean
        // the extra is missing.
        int[] types = new int[started.size()];
        for (int i = 0; i < types.length; i++) {
            assertEquals(AppFrgActivity.class.getName(), started.get(i).getComponent().getClassName());
            types[i] = started.get(i).getIntExtra("EXTRA_TYPE", -1);
        }
        // Download button 1, settings 0, Downloded1 1, SeenVideo 2.
        assertArrayEquals(new int[]{1, 0, 1, 2}, types);
    }

    static AlertDialog rating() {
        // Null when no rating dialog reference has been stored.
        return RateTracker.dialogRef == null ? null : RateTracker.dialogRef.get();
    }

    @Test
    public void ratingPromptShowsFromTheSeventhLaunch() throws Exception {
        // Launches one to six show no dialog; the seventh launch shows it.
        for (int i = 1; i < 7; i++) {
            start();
            assertNull(rating());
        }
        start();
        assertTrue(rating().isShowing());
    }

    @Test
    public void updateCheckStartsNoFlow() throws Exception {
        ActMainFile a = start();
        // An update manager exists, yet no flow starts: nothing is started for a result, and
        // started stays empty.
        assertNotNull(ActBase.getAppUpdateManager(a));
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertTrue(started.isEmpty());
    }

    @Test
    public void playStoreInstallGetsBannerOtherwiseAppnext() throws Exception {
        DownloadScreenBinding other = screen(start());
        // With no installer recorded, the content layout is hidden and the native ad view is
        // shown.
        assertEquals(View.GONE, other.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, other.nativeAdView.getVisibility());

        // Recording the platform store as the installer switches the next launch to the banner.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        DownloadScreenBinding store = screen(start());
        assertEquals(View.GONE, store.nativeAdView.getVisibility());
        // The banner AdView is added as the content layout's last child.
        assertTrue(store.contentLayout.getChildAt(store.contentLayout.getChildCount() - 1) instanceof AdView);
    }
}
