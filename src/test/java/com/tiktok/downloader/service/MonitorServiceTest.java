/*
 * Checks MonitorService as a foreground clipboard watcher. Once created, it shows a running
 * notification, turns copied links into get-link service starts, and stops on its notification's
 * Cancel action. Without storage permission, a link posts only a "No Permission" notification, and
 * that notification's tap intent keeps its own link. MyService must be registered as a job service
 * that accepts enqueued work.
 */
package com.tiktok.downloader.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.TikTok.downloader.zn.R;
import com.tiktok.downloader.test.MyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The foreground service that watches the clipboard, and the registered work queue service. */
@RunWith(RobolectricTestRunner.class)
public class MonitorServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

    @Before
    public void setUp() {
        // isRunning is static, so a service from an earlier test would otherwise leave it set.
        MonitorService.isRunning = false;
        // Granted by default; the permission test denies it again.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Drains the recorded service starts, skipping other actions. It returns the first get-link
     * request, or null once none are left. Because it consumes the starts, each call sees only
     * those made since the previous call.
     */
    private Intent nextLinkRequest() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (next.getAction().endsWith(":action_get_link")) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void runsInForegroundWatchingTheClipboardUntilItsCancelAction() throws Exception {
        MonitorService service = Robolectric.buildService(MonitorService.class).create().get();
        Notification running = shadowOf(service).getLastForegroundNotification();
        assertEquals("Video Downloader is running", running.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(MonitorService.isRunning);

        clipboard.setPrimaryClip(ClipData.newPlainText("", "just some words"));
        // Text that is not a link starts no request.
        assertNull(nextLinkRequest());
        String link = "https://www.tiktok.com/@someone/video/42";
        clipboard.setPrimaryClip(ClipData.newPlainText("", link));
        // The copied link is passed unchanged in "extra_tag".
        assertEquals(link, nextLinkRequest().getStringExtra("extra_tag"));

        // Takes the Intent behind the first action's PendingIntent and delivers it directly, as a
        // tap would.
        Intent cancel = shadowOf(running.actions[0].actionIntent).getSavedIntent();
        assertEquals("Cancel", running.actions[0].title.toString());
        service.onStartCommand(cancel, 0, 2);
        assertFalse(MonitorService.isRunning);
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // A different text, so any request would come from a fresh clipboard change after the
        // stop.
        clipboard.setPrimaryClip(ClipData.newPlainText("", link + "1"));
        assertNull(nextLinkRequest());
    }

    @Test
    public void withoutStoragePermissionALinkOnlyPostsNoPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MonitorService service = Robolectric.buildService(MonitorService.class).create().get();
        String link = "https://www.tiktok.com/@someone/video/42";
        // The link is handed in directly instead of through the clipboard.
        service.handleLink(link);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification asked = null;
        // No notification may show the Downloading_Get_URL text. The one titled "No Permission" is
        // kept for the next check.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            assertFalse(app.getString(R.string.Downloading_Get_URL).equals(n.extras.getString(Notification.EXTRA_TEXT)));
            if ("No Permission".equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                asked = n;
            }
        }
        assertEquals(link, shadowOf(asked.contentIntent).getSavedIntent().getStringExtra("link"));

        // A second link whose tap intent draws the same request code still opens its own link.
        int code = shadowOf(asked.contentIntent).getRequestCode();
        String other = "https://www.tiktok.com/@someone/video/43";
        PendingIntent tap;
        do {
            tap = service.notificationHelper.createPermissionBuilder(service, other).build().contentIntent;
        } while (shadowOf(tap).getRequestCode() != code);
        assertEquals(other, shadowOf(tap).getSavedIntent().getStringExtra("link"));
        assertEquals(link, shadowOf(asked.contentIntent).getSavedIntent().getStringExtra("link"));
    }

    @Test
    public void workQueueServiceIsRegisteredAndTakesEnqueuedWork() throws Exception {
        ComponentName component = new ComponentName(app, MyService.class);
        // The manifest entry must require BIND_JOB_SERVICE, which the job scheduler needs in order
        // to bind the service.
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.getPackageManager().getServiceInfo(component, 0).permission);

        // The work is scheduled as a job with id 7, and the first pending job must target
        // MyService.
        JobIntentService.enqueueWork(app, MyService.class, 7, new Intent("work"));
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        assertEquals(component, job.getService());
    }
}
