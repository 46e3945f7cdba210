package c.g.a;

/** Stand-in for Fetch2's request priority. */
public enum m {
    NORMAL,
    HIGH
}
