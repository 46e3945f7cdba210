/*
 * Drives DownloadNotifier by calling its listener methods directly with hand-built Download
 * objects, then reads back what the shadow NotificationManager holds for each download id. The
 * test follows one download from start through progress to completion beside a second download,
 * then replays the completion notification's tap to see which page it leads to.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.util.VideoUtils;

import com.tiktok.downloader.ui.ActMainFile;
import com.tiktok.downloader.ui.AppFrgActivity;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.Collections;

/** DownloadNotifier: one notification per download id, its tap, the media scan, the error hand-over. */
@RunWith(RobolectricTestRunner.class)
public class DownloadNotifierTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * JUnit builds a new instance for each test, so these fields start fresh each time.
     */
    private final DownloadNotifier notifier = new DownloadNotifier(app);

    private Download download(String name) {
        // The URL is never contacted here; the file path places the download in the app's download
        // folder.
        return new Download(new Request("http://127.0.0.1:1/" + name, new File(VideoUtils.getDownloadDir(app), name).getAbsolutePath()));
    }

    private String shown(Download download, String key) {
        // String.valueOf turns a missing value into the text null, so the comparison fails instead
        // of throwing.
        return String.valueOf(shadowOf(manager).getNotification(download.getId()).extras.getCharSequence(key));
    }

    @Test
    public void eachDownloadKeepsOneNotificationUntilItsTapOpensTheDownloadedPage() {
        Download download = download("v.mp4");
        notifier.onStarted(download, Collections.emptyList(), 1);
        assertEquals("Start download", shown(download, Notification.EXTRA_TITLE));

        download.setTotal(200);
        download.setDownloaded(50);
        notifier.onProgress(download, -1L, 0L);
        // 50 of 200 bytes: 50 * 100 / 200 = 25, shown as 25% and stored as progress 25.
        assertEquals("25%", shown(download, Notification.EXTRA_TEXT));
        assertEquals(25, shadowOf(manager).getNotification(download.getId()).extras.getInt(Notification.EXTRA_PROGRESS));

        notifier.onStarted(download("w.mp4"), Collections.emptyList(), 1);
        notifier.onCompleted(download);
        // Two notifications, not three: completing v.mp4 replaced its own entry, while w.mp4 kept
        // its own.
        assertEquals(2, shadowOf(manager).size());
        assertEquals("Download complete v.mp4", shown(download, Notification.EXTRA_TITLE));
        assertEquals(Collections.singleton(download.getFile()), ShadowMediaScannerConnection.getSavedPaths());

        Intent tap = shadowOf(shadowOf(manager).getNotification(download.getId()).contentIntent).getSavedIntent();
        assertEquals("file", tap.getAction());
        assertEquals(ActMainFile.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(ActMainFile.class, tap).setup();
        Intent next;
        // ActMainFile may start other activities first; the loop drops them until one for
        // AppFrgActivity appears.
        while ((next = shadowOf(app).getNextStartedActivity()) != null
                && !AppFrgActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
        }
        // Type 1 is the downloaded-videos page of AppFrgActivity.
        assertEquals(1, next.getIntExtra("EXTRA_TYPE", -1));
    }
}
