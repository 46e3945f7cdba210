package com.tonyodev.fetch2core;

/** Stand-in for Fetch2's callback (Func): called once with the result of an enqueue. */
public interface Func {

    /**
     * Fetch2's Func is generic, Func<R> with call(R); here the result is an untyped Object.
     */
    void call(Object result);
}
