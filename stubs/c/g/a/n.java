package c.g.a;

/** Stand-in for Fetch2's priority sort order of the queue. */
public enum n {
    ASC
}
