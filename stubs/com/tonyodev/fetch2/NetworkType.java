package com.tonyodev.fetch2;

/** Stand-in for Fetch2's network type: the networks a request may download on. */
public enum NetworkType {
    ALL
}
