package c.g.a.g;

import c.g.a.l;
import c.g.a.n;
import c.g.b.f_2;
import c.g.b.h_2;
import c.g.b.o;

/** Stand-in for Fetch2's configuration defaults. */
public final class b_2 {

    public static final l b = l.ALL;
    public static final n f = n.ASC;
    /** No file-server downloader: this stand-in downloads over HTTP only. */
    public static final h_2 i = null;
    public static final o j = new f_2();
}
