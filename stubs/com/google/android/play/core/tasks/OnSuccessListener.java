// Stand-in for Play Core tasks: told the result of a task.
package com.google.android.play.core.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
