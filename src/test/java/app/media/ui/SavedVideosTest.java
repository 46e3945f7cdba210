/*
 * Opens AppFrgActivity with each EXTRA_TYPE and checks the fragment it shows, the ad placement by
 * installer, the downloaded and seen grids with their play, share and delete actions, and the
 * settings switches. page builds the activity and returns the fragment in frame_container, video
 * writes a small file into a folder, and cell binds one grid item so its buttons can be clicked.
 */
package app.media.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.media.ui.list.ItemAdapter;
import app.util.VideoUtils;
import com.TikTok.downloader.zn.R;
import com.tiktok.downloader.MyApp;
import com.tiktok.downloader.ui.ActPlayer2;
import com.tiktok.downloader.ui.AppFrgActivity;
import vendor.core.util.FileUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The saved-video pages: AppFrgActivity, the downloaded and seen grids, the settings switches. */
@RunWith(RobolectricTestRunner.class)
public class SavedVideosTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static File video(File dir, String name) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        // Three bytes are enough: only the file's presence and name are checked.
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f;
    }

    Fragment page(int type) {
        Intent intent = new Intent(app, AppFrgActivity.class).putExtra("EXTRA_TYPE", type);
        AppFrgActivity a = Robolectric.buildActivity(AppFrgActivity.class, intent).setup().get();
        // Idling the main looper runs work still posted after setup, such as the fragment commit,
        // before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    static ItemAdapter.Holder cell(ItemAdapter adapter, int pos, View parent) {
        // A bare FrameLayout from the page's context serves as the parent, so the holder is
        // created outside any list view.
        ItemAdapter.Holder h = adapter.onCreateViewHolder(new FrameLayout(parent.getContext()), 0);
        adapter.onBindViewHolder(h, pos);
        return h;
    }

    @Test
    public void pagesFollowExtraType() {
        assertTrue(page(0) instanceof SettingsFragment);
        assertTrue(page(1) instanceof VideosFragment);
        assertTrue(page(2) instanceof FilesFragment);
    }

    @Test
    public void listPagesPlaceTheBannerOnlyWhenInstalledFromTheStore() {
        VideosFragment other = (VideosFragment) page(1);
        // With no installer set, the downloaded page hides its ad layout, while the seen page
        // still puts an ad view in it.
        assertEquals(View.GONE, other.binding.adLayout.getVisibility());
        assertTrue(((FilesFragment) page(2)).binding.adLayout.getChildAt(0) instanceof com.facebook.ads.AdView);

        // Setting the store installer affects only pages built from here on, so the downloaded
        // page is opened again.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        VideosFragment store = (VideosFragment) page(1);
        assertTrue(store.binding.adLayout.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void emptyFolderShowsNoData() {
        VideosFragment f = (VideosFragment) page(1);
        // The sandbox starts with an empty download folder, hence no items and a visible no-data
        // text.
        assertEquals(0, f.adapter.getItemCount());
        assertEquals(View.VISIBLE, f.binding.noDataText.getVisibility());
    }

    @Test
    public void downloadedGridOpensSharesAndDeletes() throws Exception {
        File a = video(VideoUtils.getDownloadDir(app), "a.mp4");
        video(VideoUtils.getDownloadDir(app), "b.mp4");
        VideosFragment f = (VideosFragment) page(1);
        assertEquals(2, f.adapter.getItemCount());
        assertEquals(View.GONE, f.binding.noDataText.getVisibility());
        // The list order is not relied on; the index holding a.mp4 is looked up.
        int ia = f.adapter.items.get(0).path.equals(a.getAbsolutePath()) ? 0 : 1;
        ItemAdapter.Holder h = cell(f.adapter, ia, f.getView());
        assertEquals("a.mp4", h.name.getText().toString());

        h.play.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ActPlayer2.class.getName(), open.getComponent().getClassName());
        assertEquals(a.getAbsolutePath(), open.getStringExtra("link"));
        // The default passed is true, so a missing extra fails the check as well as a true one.
        assertFalse(open.getBooleanExtra("isSeen", true));

        h.share.performClick();
        // Only that some activity was started is checked, not which.
        assertNotNull(shadowOf(app).getNextStartedActivity());

        h.delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exists());
        // The fragment and the adapter share one list object, so a removal through either shows in
        // both.
        assertSame(f.items, f.adapter.items);
        assertEquals(1, f.adapter.getItemCount());
        assertEquals("b.mp4", f.adapter.items.get(0).name);
        assertEquals("Done ,File Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seenGridOpensAsSeen() throws Exception {
        // The seen file goes into FileUtils.getCacheDir and has no extension, yet the page still
        // lists it.
        File s = video(FileUtils.getCacheDir(app), "seen1");
        FilesFragment f = (FilesFragment) page(2);
        assertEquals(View.VISIBLE, f.binding.isSeenText.getVisibility());
        assertEquals(1, f.adapter.getItemCount());
        ItemAdapter.Holder h = cell(f.adapter, 0, f.getView());
        h.itemView.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(s.getAbsolutePath(), open.getStringExtra("link"));
        // Here the default is false, so only an explicit true passes.
        assertTrue(open.getBooleanExtra("isSeen", false));

        h.delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(s.exists());
        assertSame(f.items, f.adapter.items);
        assertEquals(0, f.adapter.getItemCount());
    }

    @Test
    public void settingsSwitchesFollowAndStoreThePreference() {
        SettingsFragment f = (SettingsFragment) page(0);
        assertTrue(f.binding.showNotifSwitch.isChecked());
        // One click turns notifications off and stores false; the auto-download switch then shows
        // disabled and unchecked.
        f.binding.showNotifSwitch.performClick();
        assertFalse(MyApp.getInstance().loadShowNote(app));
        assertFalse(f.binding.autoDownSwitch.isEnabled());
        assertFalse(f.binding.autoDownSwitch.isChecked());
    }
}
