package c.g.a;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

/**
 * Stand-in for Fetch2's download listener. Called on the main thread. This stand-in reports
 * added, queued, started, progress, completed, error, paused and resumed; it never waits for a
 * network, cancels, removes, deletes or splits a file in blocks, so b, c, e, f and the block
 * update are not called.
 */
public interface i {

    /** Added. */
    void a(Download download);

    /** Waiting for network. */
    void b(Download download);

    /** Cancelled. */
    void c(Download download);

    /** Resumed. */
    void d(Download download);

    /** Removed. */
    void e(Download download);

    /** Deleted. */
    void f(Download download);

    /** Paused. */
    void g(Download download);

    /** Completed. */
    void h(Download download);

    /** A block's progress changed. */
    void a(Download download, DownloadBlock downloadBlock, int totalBlocks);

    /** Queued. */
    void a(Download download, boolean waitingOnNetwork);

    /** Started, with its blocks. */
    void a(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks);

    /** Progress, with estimated time left (ms, -1 unknown) and speed. */
    void a(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    /** Failed. */
    void a(Download download, b_2 error, Throwable throwable);
}
