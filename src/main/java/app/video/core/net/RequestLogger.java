/*
 * Supplies the Fetch library's HTTP downloader: each request is opened by
 * HttpUrlConnectionDownloader with read and connect limits of 20 000 ms, after one debug log line.
 */
package app.video.core.net;

import android.util.Log;

import com.tonyodev.fetch2.HttpUrlConnectionDownloader;
import com.tonyodev.fetch2.Request;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * The download manager's HTTP downloader: opens each request as the default one does, with
 * 20-second timeouts, and logs it.
 */
public class RequestLogger extends HttpUrlConnectionDownloader {

    private static final String TAG = "RequestLogger";

    public RequestLogger() {
        super(timeouts(), null, 2);
    }

    private static HttpUrlConnectionPreferences timeouts() {
        HttpUrlConnectionPreferences builder = new HttpUrlConnectionPreferences();
        // Both limits are in milliseconds, so 20 * 1000 gives 20 000.
        builder.readTimeout = 20 * 1000;
        builder.connectTimeout = 20 * 1000;
        return builder;
    }

    @Override
    public HttpURLConnection openConnection(Request request) throws IOException {
        // Logged before delegating, so a request whose connection then fails still leaves its
        // line.
        Log.d(TAG, "GET " + request.getUrl() + " -> " + request.getFile());
        return super.openConnection(request);
    }
}
