package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import c.g.a.b_2;
import c.g.a.c.o;
import c.g.a.i;

import com.sun.net.httpserver.HttpServer;
import com.tiktok.downloader.service.MonitorService;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/** The service's download manager fetches a file over HTTP through RequestLogger and tells the listeners. */
@RunWith(RobolectricTestRunner.class)
public class FetchDownloadTest {

    private HttpServer server;
    private final byte[] video = new byte[200 * 1024];
    private final AtomicReference<String> cookie = new AtomicReference<>();
    private MonitorService service;
    private Download completed;
    private b_2 failed;
    private Object enqueued;

    @Before
    public void setUp() throws Exception {
        new Random(1).nextBytes(video);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v.mp4", exchange -> {
            cookie.set(exchange.getRequestHeaders().getFirst("cookie"));
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        server.createContext("/missing.mp4", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        MonitorService.fetchInstance = null;
        service = Robolectric.buildService(MonitorService.class).create().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private o fetch() {
        o fetch = (o) service.getFetch();
        fetch.a(new Listener(), false, false);
        return fetch;
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void waitForResult() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (completed == null && failed == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void downloadsFileWithHeaders() throws Exception {
        File file = new File(service.getFilesDir(), "videos/sub/v.mp4");
        Request request = new Request(url("/v.mp4"), file.getAbsolutePath());
        request.a(c.g.a.m.HIGH);
        request.a("cookie", "PHPSESSID=abc");
        request.a(c.g.a.l.ALL);

        fetch().a(request, result -> enqueued = result, result -> failed = (b_2) result);
        waitForResult();

        assertEquals(request, enqueued);
        assertNotNull("completed", completed);
        assertEquals(file.getAbsolutePath(), completed.getFile());
        assertEquals(100, completed.getProgress());
        assertEquals("PHPSESSID=abc", cookie.get());
        assertArrayEquals(video, Files.readAllBytes(file.toPath()));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("DownloadNotifier posted", shadowOf(manager).getNotification(completed.getId()));
    }

    @Test
    public void reportsHttpError() throws Exception {
        String file = new File(service.getFilesDir(), "m.mp4").getAbsolutePath();
        fetch().a(new Request(url("/missing.mp4"), file), result -> { }, result -> { });
        waitForResult();

        assertNotNull("failed", failed);
        assertEquals(404, failed.G);
        assertNotNull(failed.i());
    }

    private class Listener implements i {
        @Override public void a(Download download) { }
        @Override public void b(Download download) { }
        @Override public void c(Download download) { }
        @Override public void d(Download download) { }
        @Override public void e(Download download) { }
        @Override public void f(Download download) { }
        @Override public void g(Download download) { }
        @Override public void h(Download download) { completed = download; }
        @Override public void a(Download download, DownloadBlock block, int totalBlocks) { }
        @Override public void a(Download download, boolean waitingOnNetwork) { }
        @Override public void a(Download download, List<? extends DownloadBlock> blocks, int totalBlocks) { }
        @Override public void a(Download download, long eta, long bytesPerSecond) { }
        @Override public void a(Download download, b_2 error, Throwable throwable) { failed = error; }
    }
}
