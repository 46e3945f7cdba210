// Stand-in for Play Core tasks (name kept as callers use it): told the result of a task.
package c.d.a.d.a.j;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
