package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

/**
 * Stand-in for Fetch2's download listener. Called on the main thread. This stand-in reports
 * added, queued, started, progress, completed, error, paused and resumed; it never waits for a
 * network, cancels, removes, deletes or splits a file in blocks, so onWaitingNetwork, onCancelled,
 * onRemoved, onDeleted and onDownloadBlockUpdated are not called.
 */
public interface FetchListener {

    void onAdded(Download download);

    void onWaitingNetwork(Download download);

    void onCancelled(Download download);

    void onResumed(Download download);

    void onRemoved(Download download);

    void onDeleted(Download download);

    void onPaused(Download download);

    void onCompleted(Download download);

    void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks);

    void onQueued(Download download, boolean waitingOnNetwork);

    /** Started, with its blocks. */
    void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks);

    /** Progress, with estimated time left (ms, -1 unknown) and speed. */
    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onError(Download download, Error error, Throwable throwable);
}
