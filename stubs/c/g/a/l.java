package c.g.a;

/** Stand-in for Fetch2's network type: the networks a request may download on. */
public enum l {
    ALL
}
