package com.tonyodev.fetch2;

/** Stand-in for Fetch2's priority sort order of the queue. */
public enum PrioritySort {
    ASC
}
