package com.tonyodev.fetch2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Stand-in for Fetch2's HTTP downloader: opens a request's url with HttpURLConnection, sending the
 * request's headers, with the builder's timeouts. The second and third arguments are taken for
 * the call's shape; this stand-in always uses one plain connection.
 */
public class HttpUrlConnectionDownloader {

    /** Timeouts in milliseconds (0 waits without limit). */
    public static class HttpUrlConnectionPreferences {
        /**
         * Both default to 0 here, where the library's preferences default to nonzero timeouts.
         */
        public int readTimeout;
        public int connectTimeout;
    }

    private final HttpUrlConnectionPreferences timeouts;

    public HttpUrlConnectionDownloader(HttpUrlConnectionPreferences builder, Object arg2, int arg3) {
        this.timeouts = builder;
    }

    public HttpURLConnection openConnection(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        connection.setReadTimeout(timeouts.readTimeout);
        connection.setConnectTimeout(timeouts.connectTimeout);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }
}
