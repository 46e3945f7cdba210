package c.g.a;

import android.content.Context;

import c.g.b.h_2;
import c.g.b.o;

/**
 * Stand-in for Fetch2's configuration. This stand-in uses the namespace, the number of
 * downloads run at once, the progress interval, the HTTP downloader, the logger and the storage
 * resolver; the other arguments (named by their position) are taken for the call's shape.
 */
public class d_2 {

    public final String namespace;
    public final int concurrentLimit;
    public final long progressInterval;
    public final k downloader;
    public final o logger;
    public final c.g.b.b_2 storageResolver;

    public d_2(Context context, String namespace, int concurrentLimit, long progressInterval, boolean b5,
               k downloader, l networkType, o logger, boolean b9, boolean b10, h_2 fileServerDownloader,
               boolean b12, boolean b13, c.g.b.b_2 storageResolver, Object o15, Object o16, Object o17,
               n prioritySort, Object o19, long l20, boolean b21, int i22, boolean b23, Object o24) {
        this.namespace = namespace;
        this.concurrentLimit = concurrentLimit;
        this.progressInterval = progressInterval;
        this.downloader = downloader;
        this.logger = logger;
        this.storageResolver = storageResolver;
    }
}
