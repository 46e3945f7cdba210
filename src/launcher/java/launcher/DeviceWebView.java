/*
 * Stands in for the device's browser engine under Robolectric. loadUrl fetches the page on
 * AsyncTask's pool. Back on the main looper, it stores each Set-Cookie header in the CookieManager
 * and calls onPageFinished, or calls onReceivedError on any failure. The client hears nothing
 * until the main looper is idled.
 */
package launcher;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * The device's browser engine, for the launcher only: Robolectric's WebView loads nothing, so
 * this one fetches the page, keeps the cookies it sets in the CookieManager, and tells the
 * WebViewClient that the page finished, or that it failed, on the main thread as Android does.
 * It renders nothing and runs no script.
 */
@Implements(WebView.class)
public class DeviceWebView extends ShadowWebView {

    @RealObject
    WebView view;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        // The client is read at call time, so a client set after loadUrl is never told of this
        // load.
        WebViewClient client = getWebViewClient();
        Handler main = new Handler(Looper.getMainLooper());
        // on AsyncTask's pool, so that the launcher waits for the load as for the app's own work
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                // The body is opened and closed unread; an HTTP error status makes this throw, so
                // that load ends in onReceivedError.
                connection.getInputStream().close();
                Map<String, List<String>> headers = connection.getHeaderFields();
                main.post(() -> {
                    for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                        // The status line's null key never matches, and cookies are stored against
                        // the requested url even when the response came after a redirect.
                        if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                            for (String cookie : header.getValue()) {
                                CookieManager.getInstance().setCookie(url, cookie);
                            }
                        }
                    }
                    // Runs after the cookies are stored, so the client can already read them when
                    // it is told.
                    client.onPageFinished(view, url);
                });
            } catch (Exception e) {
                // Every failure, a 10 s connect or read timeout included, is reported as
                // ERROR_CONNECT with the exception's text as description.
                main.post(() -> client.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), url));
            }
        });
    }
}
