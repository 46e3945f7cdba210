/*
 * Runs the link chain against a local VideoSiteServer: MonitorService.handleLink takes a link,
 * VideoLinkParser resolves the video file, and the result goes to the app's download service, to
 * the system DownloadManager with a notes row, or to a failure notification. Each test starts a
 * fresh server and points the static VideoLinkParser.siteUrl at it, with AsyncTasks run inline.
 * With the session cookie from siteCookie the parser gets the plain file address, without it the
 * watermarked one.
 */
package app.parser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.webkit.CookieManager;

import app.VideoEntite;
import app.download.DownloadInfo;
import app.util.VideoUtils;
import com.tiktok.downloader.MyApp;
import com.tiktok.downloader.service.MonitorService;
import com.tiktok.downloader.ui.ActMainFile;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import site.VideoSiteServer;

@RunWith(RobolectricTestRunner.class)
public class LinkChainTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Context app = RuntimeEnvironment.getApplication();
    File video;
    String link, fileUrl;

    @Before
    public void setUp() throws Exception {
        File dir = tmp.newFolder("site");
        video = new File(dir, "Cat-clip.mp4");
        // Seven bytes, so the served length can be compared later.
        Files.write(video.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7});
        // Port 0 lets the server take any free port.
        VideoLinkParser.siteUrl = VideoSiteServer.start(0, dir);
        link = VideoSiteServer.pageLink(video);
        fileUrl = VideoLinkParser.siteUrl + "/file/Cat-clip.mp4";
        // AsyncTasks then run on the calling thread, so their work is done before the next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // siteUrl is static and each setUp starts a new server, so every test's server is stopped
        // here.
        VideoSiteServer.stop();
    }

    /** What the WebView does with the site page: the cookie reaches CookieWebViewClient. */
    void siteCookie(VideoLinkParser parser) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(VideoLinkParser.PAGE_URL).openConnection();
        // The page's Set-Cookie header is stored for siteUrl, then onPageFinished with a null view
        // hands it to the parser.
        CookieManager.getInstance().setCookie(VideoLinkParser.siteUrl, c.getHeaderField("Set-Cookie"));
        new CookieWebViewClient(parser).onPageFinished(null, VideoLinkParser.PAGE_URL);
    }

    MonitorService service(boolean writeGranted) {
        if (writeGranted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildService(MonitorService.class).create().get();
    }

    VideoEntite parse(String link) {
        VideoEntite info = new VideoEntite();
        info.link = link;
        // doInBackground is called directly, on the test thread, with an entity carrying only the
        // link.
        return new VideoLinkParser(link).new ParseTask().doInBackground(info);
    }

    List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void linkIsResolvedAndQueuedForDownload() throws Exception {
        MonitorService service = service(true);
        siteCookie(new VideoLinkParser(link));
        service.handleLink(link);
        shadowOf(Looper.getMainLooper()).idle();

        Intent queued = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        DownloadInfo info = (DownloadInfo) queued.getSerializableExtra("extra_app_info");
        assertEquals(fileUrl, info.ink);
        // The name is catclip_ plus the link's last path segment; a link ending in /42 would give
        // catclip_42.
        assertEquals("catclip_" + link.substring(link.lastIndexOf('/') + 1), info.name);
        HttpURLConnection c = (HttpURLConnection) new URL(info.ink).openConnection();
        assertEquals(video.length(), c.getContentLengthLong());
    }

    @Test
    public void withoutServiceTheLinkGoesToNotesAndDownloadManager() throws Exception {
        MonitorService service = service(true);
        // isRunning is static; with it cleared, handleLink takes the DownloadManager path.
        MonitorService.isRunning = false;
        service.handleLink(link);
        shadowOf(Looper.getMainLooper()).idle();

        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // No cookie is set in this test, so the address may carry ?watermark=1; startsWith accepts
        // both forms.
        assertTrue(shadowOf(shadowOf(dm).getRequest(0)).getUri().toString().startsWith(fileUrl));
        try (Cursor row = MonitorService.getNotesDatabase(service).getReadableDatabase().rawQuery("SELECT COPY_URL FROM notes", null)) {
            assertTrue(row.moveToFirst());
            assertEquals(link, row.getString(0));
        }
    }

    @Test
    public void failedLinkPostsNotificationThatReopensTheLink() {
        String bad = VideoLinkParser.siteUrl + "/tiktok/@nobody/video/1";
        service(true).handleLink(bad);
        shadowOf(Looper.getMainLooper()).idle();

        Notification failed = null;
        for (Notification n : notifications())
            if ("Download Failed.".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) failed = n;
        Intent tap = shadowOf(failed.contentIntent).getSavedIntent();
        // The tap intent carries action link and the failed link, so opening it returns that link
        // to ActMainFile.
        assertEquals("link", tap.getAction());
        assertEquals(bad, tap.getStringExtra("link"));
        assertEquals(ActMainFile.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void siteAnswerIsTakenWithCookieElseThePageUrl() throws Exception {
        // No cookie: the API and the site both fail, the page's watermarked url is taken.
        VideoEntite plain = parse(link);
        assertEquals(fileUrl + "?watermark=1", plain.videoUrl);
        assertTrue(plain.errors.size() >= 2);
        assertEquals(fileUrl + "?watermark=1", new VideoLinkParser(link).fetchVideoLink(link));

        siteCookie(new VideoLinkParser(link));
        assertTrue(MyApp.getInstance().getCookies().startsWith("PHPSESSID="));
        VideoEntite site = parse(link);
        // With the cookie, the address has no watermark query and the label is the file name
        // without its extension.
        assertEquals(fileUrl, site.videoUrl);
        assertEquals("Cat-clip", site.label);
    }

    @Test
    public void linksWithinOneSecondAreDropped() {
        MonitorService service = service(false);
        int before = notifications().size();
        service.handleLink(link);
        service.handleLink(link);
        // Two calls in quick succession give one notification: the second is dropped.
        assertEquals(before + 1, notifications().size());
        // Moving lastLoadTime back 1000 ms makes the next call look a full second later, so it is
        // handled.
        service.lastLoadTime -= 1000;
        service.handleLink(link);
        assertEquals(before + 2, notifications().size());
    }

    @Test
    public void fileNamesAndLinks() {
        // The query string is cut off, leaving the last path segment 123.
        assertEquals("123", VideoUtils.fileNameFromLink("http://h/tiktok/@u/video/123?x=1"));
        // A trailing slash is dropped and the dot becomes an underscore: ZM-ab.c gives ZM-ab_c.
        assertEquals("ZM-ab_c", VideoUtils.fileNameFromLink("https://vm.tiktok.com/ZM-ab.c/"));
        // The link is found even inside other text; a video path on another host and null are
        // rejected.
        assertTrue(VideoUtils.isVideoLink("see " + link));
        assertFalse(VideoUtils.isVideoLink("http://example.com/video/1"));
        assertFalse(VideoUtils.isVideoLink(null));
        String id = link.substring(link.lastIndexOf('/') + 1);
        assertEquals("catclip_" + id, parse(link).filename);
    }
}
