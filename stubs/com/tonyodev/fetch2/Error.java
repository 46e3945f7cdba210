package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's error: value is the code (the HTTP status the server refused with, 0 when
 * the connection or the file failed, -1 when the request is already queued), describe(value)
 * describes it, getThrowable() is the cause.
 */
public class Error {

    /**
     * The library's Error is an enum with its own codes, not HTTP statuses.
     */
    public final int value;
    private final Throwable cause;

    public Error(int code, Throwable cause) {
        this.value = code;
        this.cause = cause;
    }

    public Throwable getThrowable() {
        return cause;
    }

    public static String describe(int code) {
        if (code == -1) {
            return "request already queued";
        }
        return code == 0 ? "connection or file error" : "server answered HTTP " + code;
    }
}
