package c.g.a.c;

import android.os.Handler;
import android.os.Looper;

import c.g.a.b_2;
import c.g.a.c_2;
import c.g.a.d_2;
import c.g.a.i;
import c.g.b.k;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Fetch2's Fetch implementation: a small download manager. Each enqueued request is
 * downloaded on a background thread (at most the configured number at once) with the configured
 * HTTP downloader into the request's file. Listeners and the enqueue callbacks are called on the
 * main thread. Pause stops the running downloads; resume downloads the paused ones again from the
 * start.
 */
public class o implements c_2 {

    private static class Task {
        final Request request;
        final Download download;
        volatile boolean paused;
        /** Counts the runs, so a run left over from before a pause stops. */
        volatile int run;

        Task(Request request) {
            this.request = request;
            this.download = new Download(request);
        }
    }

    private final d_2 configuration;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<i> listeners = new CopyOnWriteArrayList<>();
    /** Queued, running and paused downloads by id. */
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();

    public o(d_2 configuration) {
        this.configuration = configuration;
        this.executor = Executors.newFixedThreadPool(configuration.concurrentLimit, runnable -> {
            Thread thread = new Thread(runnable, configuration.namespace);
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Enqueues a request: ok is told the request, error a b_2 when it is already queued. */
    public void a(Request request, k ok, k error) {
        Task task = new Task(request);
        if (tasks.putIfAbsent(task.download.getId(), task) != null) {
            b_2 fetchError = new b_2(-1, new IllegalStateException("Already queued: " + request.getFile()));
            mainHandler.post(() -> error.a(fetchError));
            return;
        }
        mainHandler.post(() -> {
            ok.a(request);
            for (i listener : listeners) {
                listener.a(task.download);
                listener.a(task.download, false);
            }
        });
        start(task);
    }

    /** Adds a listener; the two flags are taken for the call's shape. */
    public void a(i listener, boolean flag2, boolean flag3) {
        listeners.add(listener);
    }

    /** Pauses all: running downloads stop, queued ones wait. */
    public void b() {
        for (Task task : tasks.values()) {
            if (!task.paused) {
                task.paused = true;
                post(listener -> listener.g(task.download));
            }
        }
    }

    /** Resumes all paused downloads. */
    public void c() {
        for (Task task : tasks.values()) {
            if (task.paused) {
                task.paused = false;
                post(listener -> listener.d(task.download));
                start(task);
            }
        }
    }

    private void start(Task task) {
        int run = ++task.run;
        executor.execute(() -> download(task, run));
    }

    private boolean stopped(Task task, int run) {
        return task.paused || task.run != run;
    }

    private void download(Task task, int run) {
        if (stopped(task, run)) {
            return;
        }
        Download download = task.download;
        configuration.logger.a("start " + download.getId());
        List<DownloadBlock> blocks = Collections.singletonList(new DownloadBlock());
        post(listener -> listener.a(download, blocks, 1));
        HttpURLConnection connection = null;
        int code = 0;
        try {
            connection = configuration.downloader.a(task.request);
            if (connection.getResponseCode() >= 400) {
                code = connection.getResponseCode();
                throw new IOException("HTTP " + code + " for " + download.getUrl());
            }
            long total = connection.getContentLengthLong();
            download.setTotal(total);
            download.setDownloaded(0);
            long downloaded = 0;
            long reportedAt = System.currentTimeMillis();
            long reportedBytes = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = configuration.storageResolver.a(download.getFile())) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (stopped(task, run)) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    downloaded += read;
                    download.setDownloaded(downloaded);
                    long now = System.currentTimeMillis();
                    if (now - reportedAt >= configuration.progressInterval) {
                        long speed = (downloaded - reportedBytes) * 1000 / (now - reportedAt);
                        long eta = total > 0 && speed > 0 ? (total - downloaded) * 1000 / speed : -1;
                        reportedAt = now;
                        reportedBytes = downloaded;
                        post(listener -> listener.a(download, eta, speed));
                    }
                }
            }
            if (stopped(task, run)) {
                return;
            }
            download.setTotal(downloaded);
            tasks.remove(download.getId());
            configuration.logger.a("completed " + download.getId());
            post(listener -> listener.h(download));
        } catch (IOException e) {
            if (stopped(task, run)) {
                return;
            }
            tasks.remove(download.getId());
            configuration.logger.a("error " + download.getId() + ": " + e);
            b_2 error = new b_2(code, e);
            post(listener -> listener.a(download, error, e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private interface Event {
        void on(i listener);
    }

    private void post(Event event) {
        mainHandler.post(() -> {
            for (i listener : listeners) {
                event.on(listener);
            }
        });
    }
}
