package app.video.core.net;

import android.util.Log;

import c.g.a.k;

import com.tonyodev.fetch2.Request;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * The download manager's HTTP downloader: opens each request as the default one does, with
 * 20-second timeouts, and logs it.
 */
public class RequestLogger extends k {

    private static final String TAG = "RequestLogger";

    public RequestLogger() {
        super(timeouts(), null, 2);
    }

    private static k.a_2 timeouts() {
        k.a_2 builder = new k.a_2();
        builder.a = 20 * 1000;
        builder.b = 20 * 1000;
        return builder;
    }

    @Override
    public HttpURLConnection a(Request request) throws IOException {
        Log.d(TAG, "GET " + request.getUrl() + " -> " + request.getFile());
        return super.a(request);
    }
}
