package c.g.b;

/** Stand-in for Fetch2's logger interface. */
public interface o {

    void a(String message);
}
