package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.DefaultStorageResolver;
import com.tonyodev.fetch2core.FileServerDownloader;
import com.tonyodev.fetch2core.Logger;

/**
 * Stand-in for Fetch2's configuration. This stand-in uses the namespace, the number of
 * downloads run at once, the progress interval, the HTTP downloader, the logger and the storage
 * resolver; the other arguments (named by their position) are taken for the call's shape.
 */
public class FetchConfiguration {

    public final String namespace;
    public final int concurrentLimit;
    public final long progressInterval;
    public final HttpUrlConnectionDownloader downloader;
    public final Logger logger;
    public final DefaultStorageResolver storageResolver;

    public FetchConfiguration(Context context, String namespace, int concurrentLimit, long progressInterval, boolean b5,
               HttpUrlConnectionDownloader downloader, NetworkType networkType, Logger logger, boolean b9, boolean b10,
               FileServerDownloader fileServerDownloader,
               boolean b12, boolean b13, DefaultStorageResolver storageResolver, Object o15, Object o16, Object o17,
               PrioritySort prioritySort, Object o19, long l20, boolean b21, int i22, boolean b23, Object o24) {
        this.namespace = namespace;
        this.concurrentLimit = concurrentLimit;
        this.progressInterval = progressInterval;
        this.downloader = downloader;
        this.logger = logger;
        this.storageResolver = storageResolver;
    }
}
