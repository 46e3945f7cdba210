package com.tonyodev.fetch2core;

/**
 * Stand-in for Fetch2's file-server downloader type (downloads from a peer file server). This
 * stand-in downloads over HTTP only, so it has no such downloader.
 */
public interface FileServerDownloader {
}
