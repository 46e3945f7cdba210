package com.tonyodev.fetch2;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

/**
 * Stand-in for Fetch2's Fetch: the download manager. Fetch.Impl.getInstance(configuration) makes
 * one.
 */
public interface Fetch {

    /** Enqueues a request: ok is told the request, error an Error when it is already queued. */
    void enqueue(Request request, Func ok, Func error);

    /** Adds a listener; the two flags are taken for the call's shape. */
    void addListener(FetchListener listener, boolean notify, boolean autoStart);

    /** Pauses all: running downloads stop, queued ones wait. */
    void pauseAll();

    /** Resumes all paused downloads. */
    void resumeAll();

    final class Impl {
        public static Fetch getInstance(FetchConfiguration configuration) {
            return new FetchImpl(configuration);
        }
    }
}
