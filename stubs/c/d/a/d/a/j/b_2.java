// Stand-in for Play Core tasks (minified name kept): told the result of a task.
package c.d.a.d.a.j;

public interface b_2 {
    void a(Object result);
}
