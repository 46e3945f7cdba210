package com.tonyodev.fetch2core;

/**
 * Stand-in for Fetch2's download block: one connection's share of a download. This stand-in
 * fetches each file over one connection, so a download has one block, and no caller reads it.
 */
public class DownloadBlock {
}
