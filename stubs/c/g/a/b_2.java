package c.g.a;

/**
 * Stand-in for Fetch2's error: G is the code (the HTTP status the server refused with, 0 when
 * the connection or the file failed, -1 when the request is already queued), F.a(G) describes it,
 * i() is the cause.
 */
public class b_2 {

    public static final a F = new a();

    public final int G;
    private final Throwable cause;

    public b_2(int code, Throwable cause) {
        this.G = code;
        this.cause = cause;
    }

    public Throwable i() {
        return cause;
    }

    public static class a {
        public String a(int code) {
            if (code == -1) {
                return "request already queued";
            }
            return code == 0 ? "connection or file error" : "server answered HTTP " + code;
        }
    }
}
