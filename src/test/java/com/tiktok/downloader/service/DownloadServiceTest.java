/*
 * Drives MonitorService's download path end to end against a local HTTP server. A test queues a
 * VideoEntite, replays the start intent the service sent itself, and checks what was enqueued. It
 * then releases the server so the transfer runs and checks the file, the cookie the server saw and
 * the notifications. Every response waits on the serve latch, so the queued Request can be
 * inspected before any byte flows. A request for /missing.mp4 gets a 404, which forces the
 * DownloadManager fallback. The last test covers when the boot receiver starts monitoring.
 */
package com.tiktok.downloader.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.VideoEntite;
import app.download.DownloadInfo;
import app.util.VideoUtils;

import com.sun.net.httpserver.HttpServer;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/** queueDownload through handleIntent to the file in the download folder; the boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * 64 KiB payload that the downloaded file must match byte for byte.
     */
    private final byte[] video = new byte[64 * 1024];
    /**
     * Holds back every server response until counted down. Tests count it down once they have
     * checked the queued request, and tearDown counts it down too, so no handler stays blocked
     * when the server stops.
     */
    private final CountDownLatch serve = new CountDownLatch(1);
    /**
     * Cookie header of each successful request, appended on the server's thread while the test
     * thread reads it. An entry is null when a request carried no cookie.
     */
    private final List<String> cookies = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private MonitorService service;

    @Before
    public void setUp() throws Exception {
        // Seed 5 makes the payload the same on every run.
        new Random(5).nextBytes(video);
        // Port 0 lets the OS choose a free port; url() reads it back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                serve.await();
            } catch (InterruptedException e) {
                return;
            }
            // Only this path fails. It gets a 404 with no body (length -1), and its cookie is not
            // recorded.
            if (exchange.getRequestURI().getPath().equals("/missing.mp4")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            cookies.add(exchange.getRequestHeaders().getFirst("cookie"));
            // The length is known in advance, so the body is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        server.start();
        // The fetch instance is static, so it is cleared to keep one test's downloads out of the
        // next test's service.
        MonitorService.fetchInstance = null;
        service = Robolectric.buildService(MonitorService.class).create().get();
    }

    @After
    public void tearDown() {
        // Releases any handler still waiting, so stop(0) is not left with a blocked exchange.
        serve.countDown();
        server.stop(0);
    }

    private String url(String path) {
        // Builds a link to the local server on whatever port it was given.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The service queues the download, then gets the intent it sent itself, as Android delivers it. */
    private DownloadInfo queue(String name, String url, String cookie) {
        VideoEntite info = new VideoEntite();
        info.filename = name;
        info.videoUrl = url;
        info.extraInfo = cookie;
        // queueDownload only sends a start intent. Robolectric records that intent instead of
        // delivering it, so the next two lines deliver it by hand. The DownloadInfo read back is
        // the one the service put in the intent, with the name and path it chose.
        service.queueDownload(info);
        Intent intent = shadowOf(app).getNextStartedService();
        service.onStartCommand(intent, 0, 1);
        return (DownloadInfo) intent.getSerializableExtra("extra_app_info");
    }

    /** The Request the service enqueued, while the site holds its answer back. */
    private Request enqueued(DownloadInfo info) {
        // Reads the private tasks map by reflection. Each task's request is matched by destination
        // file, because every download in a test has its own path.
        Map<?, ?> tasks = ReflectionHelpers.getField(MonitorService.fetchInstance, "tasks");
        for (Object task : tasks.values()) {
            Request request = ReflectionHelpers.getField(task, "request");
            if (request.getFile().equals(info.path)) {
                return request;
            }
        }
        // Fails the calling test when no queued request targets the expected file.
        throw new AssertionError("not enqueued: " + info.path);
    }

    /**
     * The MD5 of the UTF-8 link is written as 32 lowercase hex digits, with leading zeros kept by
     * %032x on a positive BigInteger. The result is String.hashCode of that hex text, which the
     * test expects the service to use when naming unnamed videos.
     */
    private static int md5HexHash(String link) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(link.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, md5)).hashCode();
    }

    /**
     * Scans every notification the shadow manager recorded for a matching title. String.valueOf
     * turns a missing title into "null" instead of throwing.
     */
    private boolean posted(String title) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))));
    }

    @Test
    public void unnamedVideoIsDownloadedWithItsCookieIntoTheDownloadFolder() throws Exception {
        String link;
        int n = 0;
        // Tries ?n=0, 1, 2, … until the hash is negative. substring(1) then drops the minus sign,
        // so a hash of -123456789 names the file k_123456789.mp4.
        do {
            link = url("/v.mp4?n=" + n++);
        } while (md5HexHash(link) >= 0);
        // An empty filename makes the service derive the name, and the cookie travels in
        // extraInfo.
        DownloadInfo info = queue("", link, "PHPSESSID=abc");

        String name = "k_" + String.valueOf(md5HexHash(link)).substring(1) + ".mp4";
        assertEquals(name, info.name);
        assertEquals(new File(VideoUtils.getDownloadDir(app), name).getAbsolutePath(), info.path);
        // Checked before serve is released, while the request still waits in the queue.
        assertEquals(Priority.HIGH, ReflectionHelpers.getField(enqueued(info), "priority"));

        serve.countDown();
        String done = "Download complete " + name;
        // Polls for up to 10 s. Each round sleeps 20 ms and drains the main looper, so work posted
        // to the main thread can run and post the completion notification.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !posted(done); ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done, posted(done));
        assertArrayEquals(video, Files.readAllBytes(new File(info.path).toPath()));
        // Exactly one request reached the server, and it carried the cookie unchanged.
        assertEquals(Collections.singletonList("PHPSESSID=abc"), cookies);
    }

    @Test
    public void failedDownloadGoesToDownloadManagerAndItsNotificationIsRemoved() throws Exception {
        // A null cookie, and a path the server answers with 404.
        DownloadInfo info = queue("gone", url("/missing.mp4"), null);
        serve.countDown();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Waits until the shadow DownloadManager has recorded a request, which shows the fallback
        // happened.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && downloads.getRequestCount() == 0; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The fallback request downloads info.ink and writes to the same path the failed download
        // used.
        assertEquals(info.ink, shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals(Uri.fromFile(new File(info.path)), shadowOf(downloads.getRequest(0)).getDestination());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The file was named gone.mp4, so no notification may still show that name as its text.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            assertFalse("gone.mp4".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))));
        }
    }

    @Test
    public void givenNameGetsMp4OnceAndNoCookieWithoutExtraInfo() {
        DownloadInfo plain = queue("clip", url("/a.mp4"), null);
        // A name that already ends in .mp4 is kept; the other name gets .mp4 added once.
        DownloadInfo suffixed = queue("b.mp4", url("/b.mp4"), null);

        assertEquals("clip.mp4", plain.name);
        assertEquals("b.mp4", suffixed.name);
        // serve is never released here, so both requests stay queued for inspection.
        assertFalse(enqueued(plain).getHeaders().containsKey("cookie"));
    }

    @Test
    public void bootStartsMonitoringOnlyWhenTheStoredPreferenceIsOn() {
        BootReceiverRecever receiver = new BootReceiverRecever();
        // Discards starts recorded earlier, so the checks below see only the receiver's starts.
        shadowOf(app).clearStartedServices();
        // Any action other than boot completed starts nothing.
        receiver.onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertNull(shadowOf(app).getNextStartedService());

        // commit() writes synchronously, so the stored value is in place before onReceive reads
        // it.
        app.getSharedPreferences("PREF_MAIN", 0).edit().putBoolean("pref_Show_Note", false).commit();
        receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());

        app.getSharedPreferences("PREF_MAIN", 0).edit().putBoolean("pref_Show_Note", true).commit();
        // This time the broadcast goes through the system rather than a direct call, which checks
        // the receiver is registered for BOOT_COMPLETED. Idling the main looper delivers the
        // broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MonitorService.class.getName(), start.getComponent().getClassName());
        assertEquals("com.nj.multithreaddownload.demo:action_start_service", start.getAction());
    }
}
