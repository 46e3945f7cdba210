package com.tonyodev.fetch2;

/** Stand-in for Fetch2's request priority. */
public enum Priority {
    NORMAL,
    HIGH
}
