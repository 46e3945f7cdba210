package com.tonyodev.fetch2core;

/** Stand-in for Fetch2's logger interface. */
public interface Logger {

    /**
     * Fetch2's Logger also declares e, Throwable overloads and an enabled property.
     */
    void d(String message);
}
