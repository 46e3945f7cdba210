/*
 * Ends a VideoLinkParser's wait for the site session. After each page load it reads the cookies
 * stored for VideoLinkParser.siteUrl. Once a PHPSESSID cookie appears, it saves that cookie in the
 * app singleton and clears the parser's loading flag. A load error also clears the flag, but
 * without saving a cookie.
 */
package app.parser;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tiktok.downloader.MyApp;

public class CookieWebViewClient extends WebViewClient {

    public final VideoLinkParser parser;
    public CookieWebViewClient(VideoLinkParser parser){
        this.parser = parser;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        String CookieValue = null;
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(VideoLinkParser.siteUrl);

        if(cookies!=null&&cookies.contains("PHPSESSID")) {
            // The split part still starts with "=", so the name is prepended as is
            CookieValue = "PHPSESSID" + cookies.split("PHPSESSID")[1].split(";")[0];
            MyApp.getInstance().setCookies(CookieValue);
            parser.loading = false;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        parser.loading = false;
    }
}
