// Stand-in for Play Core tasks: a finished task that hands its result to each listener added, on
// the main thread.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task {

    private final Object result;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Task(Object result) {
        this.result = result;
    }

    public Task addOnSuccessListener(final OnSuccessListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
        return this;
    }
}
