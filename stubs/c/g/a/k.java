package c.g.a;

import com.tonyodev.fetch2.Request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Stand-in for Fetch2's HTTP downloader: opens a request's url with HttpURLConnection, sending the
 * request's headers, with the builder's timeouts. The second and third arguments are taken for
 * the call's shape; this stand-in always uses one plain connection.
 */
public class k {

    /** Timeouts in milliseconds: a read, b connect (0 waits without limit). */
    public static class a_2 {
        public int a;
        public int b;
    }

    private final a_2 timeouts;

    public k(a_2 builder, Object arg2, int arg3) {
        this.timeouts = builder;
    }

    public HttpURLConnection a(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        connection.setReadTimeout(timeouts.a);
        connection.setConnectTimeout(timeouts.b);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }
}
