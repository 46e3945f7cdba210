package com.tonyodev.fetch2.fetch;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Func;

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
public class FetchImpl implements Fetch {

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

    private final FetchConfiguration configuration;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    /** Queued, running and paused downloads by id. */
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();

    public FetchImpl(FetchConfiguration configuration) {
        this.configuration = configuration;
        this.executor = Executors.newFixedThreadPool(configuration.concurrentLimit, runnable -> {
            Thread thread = new Thread(runnable, configuration.namespace);
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void enqueue(Request request, Func ok, Func error) {
        Task task = new Task(request);
        if (tasks.putIfAbsent(task.download.getId(), task) != null) {
            Error fetchError = new Error(-1, new IllegalStateException("Already queued: " + request.getFile()));
            mainHandler.post(() -> error.call(fetchError));
            return;
        }
        mainHandler.post(() -> {
            ok.call(request);
            for (FetchListener listener : listeners) {
                listener.onAdded(task.download);
                listener.onQueued(task.download, false);
            }
        });
        start(task);
    }

    @Override
    public void addListener(FetchListener listener, boolean notify, boolean autoStart) {
        // The notify and autoStart flags are ignored, so a listener added late hears nothing about
        // downloads already queued; with notify set, the library reports their current state.
        listeners.add(listener);
    }

    @Override
    public void pauseAll() {
        for (Task task : tasks.values()) {
            if (!task.paused) {
                task.paused = true;
                post(listener -> listener.onPaused(task.download));
            }
        }
    }

    @Override
    public void resumeAll() {
        for (Task task : tasks.values()) {
            if (task.paused) {
                task.paused = false;
                post(listener -> listener.onResumed(task.download));
                // Starts over from byte 0 and truncates the file, where the library continues a
                // paused download from the bytes already written.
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
        configuration.logger.d("start " + download.getId());
        List<DownloadBlock> blocks = Collections.singletonList(new DownloadBlock());
        post(listener -> listener.onStarted(download, blocks, 1));
        HttpURLConnection connection = null;
        int code = 0;
        try {
            connection = configuration.downloader.openConnection(task.request);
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
                 OutputStream out = configuration.storageResolver.getOutputStream(download.getFile())) {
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
                        post(listener -> listener.onProgress(download, eta, speed));
                    }
                }
            }
            if (stopped(task, run)) {
                return;
            }
            download.setTotal(downloaded);
            tasks.remove(download.getId());
            configuration.logger.d("completed " + download.getId());
            post(listener -> listener.onCompleted(download));
        } catch (IOException e) {
            if (stopped(task, run)) {
                return;
            }
            tasks.remove(download.getId());
            configuration.logger.d("error " + download.getId() + ": " + e);
            Error error = new Error(code, e);
            post(listener -> listener.onError(download, error, e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private interface Event {
        void on(FetchListener listener);
    }

    private void post(Event event) {
        mainHandler.post(() -> {
            for (FetchListener listener : listeners) {
                event.on(listener);
            }
        });
    }
}
