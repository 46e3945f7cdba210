package com.tonyodev.fetch2.util;

import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.PrioritySort;
import com.tonyodev.fetch2core.FetchLogger;
import com.tonyodev.fetch2core.FileServerDownloader;
import com.tonyodev.fetch2core.Logger;

/** Stand-in for Fetch2's configuration defaults. */
public final class Defaults {

    public static final NetworkType NETWORK_TYPE = NetworkType.ALL;
    public static final PrioritySort PRIORITY_SORT = PrioritySort.ASC;
    /** No file-server downloader: this stand-in downloads over HTTP only. */
    public static final FileServerDownloader FILE_SERVER_DOWNLOADER = null;
    public static final Logger LOGGER = new FetchLogger();
}
