package c.g.b;

/** Stand-in for Fetch2's callback (Func): called once with the result of an enqueue. */
public interface k {

    void a(Object result);
}
