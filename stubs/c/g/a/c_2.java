package c.g.a;

import c.g.a.c.o;

/**
 * Stand-in for Fetch2's Fetch: the download manager. c_2.a.a(configuration) makes one;
 * callers use it as c.g.a.c.o.
 */
public interface c_2 {

    final class a {
        public static c_2 a(d_2 configuration) {
            return new o(configuration);
        }
    }
}
