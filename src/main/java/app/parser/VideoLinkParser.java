/*
 * Turns a shared video link into a direct download URL and a file name, then hands the result to
 * the download service or the system download manager. ParseTask runs in the background and tries
 * sources in turn, stopping at the first that yields a URL: the page data via getPlayUrl,
 * VideoUtils.lookupOnSite, getDownloadUrl, the page's watermark URL, and finally fetchVideoLink's
 * own scrape. Each failure is added to the entry's error list, so a final failure reports all of
 * them. The inherited parser field must hold a LinkLoadCallback, because ParseTask casts it for
 * start, success and failure reports.
 */
package app.parser;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.VideoEntite;
import app.parser.base.BaseParser;
import app.download.LinkLoadCallback;
import app.database.NoteEntry;

import app.util.VideoUtils;
import vendor.logging.AppLogger;

import com.tiktok.downloader.service.MonitorService;

import java.io.IOException;
import java.security.MessageDigest;

import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;

public class VideoLinkParser extends BaseParser {

    public static String siteUrl = "https://snaptik.app";
    // The site page whose PHPSESSID cookie CookieWebViewClient reads; each new parser takes it
    // from siteUrl again, as siteUrl may be changed at run time.
    public static String PAGE_URL = siteUrl;
    public Context context;
    public boolean webViewLoaded = false;

    /**
     * Each parser starts with a fresh VideoEntite and keeps label in the inherited url field.
     */
    public VideoLinkParser(String label) {
        super();
        videoInfo = new VideoEntite();
        this.url = label;
        PAGE_URL = siteUrl;
    }

    /**
     * Set by requestVideoInfo; CookieWebViewClient clears it when the session cookie arrives or
     * the page load fails.
     */
    public boolean loading = false;

    /**
     * Marks the lookup of url as waiting for the site page's cookie (CookieWebViewClient ends the
     * wait). The parse itself is the ParseTask that handleLink starts.
     */
    @Override
    public void requestVideoInfo(String url) {
        AppLogger.getInstance().core.log("requestVideoInfo:" + url);
        loading = true;
    }

    /**
     * No URL parsing is done, so the keyword counts anywhere in the text and in any letter case.
     */
    public boolean isTikTokUrl(String link){
        if(link.toLowerCase().contains("tiktok")) return true;
        return false;


    }


    // Returns the hash code of the hex MD5 digest, or a fallback id if hashing fails
    public String md5Hash(String val) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] array = md.digest(val.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(array.length * 2);
            for (byte b : array)
                sb.append(String.format("%02x", b & 0xff));

            String out = sb.toString();
            // The 32-character hex digest is reduced to its String.hashCode, so the result is
            // decimal int text that may be negative, such as "-1234567", and not the digest
            // itself.
            out = String.valueOf(out.hashCode());
            if (out == null) out = String.valueOf(System.currentTimeMillis());
            return out;

        } catch (java.security.NoSuchAlgorithmException ex) {
        } catch (java.io.UnsupportedEncodingException ex) {
        }
        // Reached when MD5 or UTF-8 is unavailable; the id then comes from VideoUtils.timestampId,
        // with the clock in milliseconds as the last resort.
        String out = VideoUtils.timestampId();
        if (out == null) out = String.valueOf(System.currentTimeMillis());
        return out;
    }


    public final String fetchVideoLink(String pageUrl) throws IOException {
        // Fetches the page with jsoup using a fixed mobile user agent and a 90-second timeout;
        // network errors propagate as IOException before any parsing.
        Document doc = HttpConnection.connect(pageUrl).userAgent("Mozilla/5.0 (Linux; U; Android 4.1.1; en-us; Samsung Galaxy S2 - 4.1.1 - API 16 - 480x800 Build/JRO03S) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30").timeout(90000).get();
        String fetchVideoLink = null;
        AppLogger.getInstance().core.log("getVideoLink");
        try {

            // Searches the serialized HTML as text rather than the DOM, so the markers may sit
            // inside script content.
            String pageOut = doc.toString();
            if (pageOut.contains("videoData") && pageOut.contains("videoMeta")) {
                // Take the first entry of the array between videoData and videoMeta
                String urlTeem = pageOut.split("videoData")[1].split("videoMeta")[0];
                if (urlTeem.contains("[") && urlTeem.contains("]")) {
                    // Keeps the text from the first [ up to the first ], with brackets and double
                    // quotes removed; for ["a.mp4","b.mp4"] that gives a.mp4,b.mp4. A ] before the
                    // [ makes substring throw, and the catch below logs it.
                    fetchVideoLink = urlTeem.substring(urlTeem.indexOf("["), urlTeem.indexOf("]")).replace("[", "").replace("]", "").replace("\"", "");

                }
            }
        } catch (Exception e) {
            doc.body().html();
            String str = e.getMessage();
            AppLogger.getInstance().core.logException(e);
        }
        // A missing marker, a missing bracket pair and an empty array all end here as an unchecked
        // exception instead of a null result.
        if (TextUtils.isEmpty(fetchVideoLink))
            throw new RuntimeException("00 Can Not Connect to This Link");
        return fetchVideoLink;
    }




    /**
     * As an inner class it reads the outer parser's parser field. Execute it with one VideoEntite
     * whose link is set; it fills and returns that same object.
     */
    public class ParseTask
            extends AsyncTask<VideoEntite, Void, VideoEntite> {
        @Override
        public VideoEntite doInBackground(VideoEntite... params) {
            final VideoEntite videoInfo = params[0];

            AppLogger.getInstance().core.log(videoInfo.link);
            String link = videoInfo.link;
            AppLogger.getInstance().core.log("parseLink:" + link);

            String newlink =null;
            String newLabel = null;
            VideoInfo _videoInfo = null;



            try {
                // If this read fails, the error is recorded and _videoInfo stays null for the
                // retry below.
                _videoInfo= VideoUtils.readVideoPage(link);


            }catch ( Exception e){
                AppLogger.getInstance().core.log(" Error videoInfo 007:"+e.getMessage());
                AppLogger.getInstance().core.logException(e);
                videoInfo.addError(e.getMessage());
            }

            try {
                // The page is read a second time only if the first read failed; if this read also
                // throws, the outer catch records it and getPlayUrl is skipped.
                if(_videoInfo==null)
                    _videoInfo = VideoUtils.readVideoPage(link);

                    try {


                        newlink = VideoUtils.getPlayUrl(_videoInfo);


                    }catch ( Exception e){
                        AppLogger.getInstance().core.log(" Error videoInfo 0030:"+e.getMessage());
                        videoInfo.addError(e.getMessage());
                        AppLogger.getInstance().core.logException(new Exception("whtermarkUrl 6_2 Link"));

                    }

            }catch ( Exception e){
                AppLogger.getInstance().core.log(" Error videoInfo 0031:"+e.getMessage());
                AppLogger.getInstance().core.logException(e);
                videoInfo.addError(e.getMessage());
            }

            if(newlink == null) {
                try {
                    // This is the only source that also supplies a label, so newLabel is set
                    // nowhere else.
                    VideoEntite v = VideoUtils.lookupOnSite(videoInfo.link);
                    newlink = v.videoUrl;
                    newLabel = v.label;
                } catch (Exception e) {
                    AppLogger.getInstance().core.log(" Error 001:" + e.getMessage());
                    AppLogger.getInstance().core.logException(e);
                    videoInfo.addError(e.getMessage());
                }
            }

            // This if covers only the try; the block at 371 stands on its own but repeats the null
            // check, so the fallback order still holds.
            if(newlink == null)
                try {

                    // The page is read again when there is no info yet or its awemeId is empty,
                    // before the download URL is built from it.
                    if(_videoInfo==null) {
                        AppLogger.getInstance().core.log("videoInfo2:" + link);
                        _videoInfo = VideoUtils.readVideoPage(link);
                    }
                    else if(TextUtils.isEmpty(_videoInfo.awemeId))
                        _videoInfo = VideoUtils.readVideoPage(link);
                    newlink = VideoUtils.getDownloadUrl(_videoInfo);


                }catch ( Exception e){
                    AppLogger.getInstance().core.log(" Error videoInfo 003:"+e.getMessage());
                    AppLogger.getInstance().core.logException(e);
                    videoInfo.addError(e.getMessage());
                }
                if(newlink == null) {
                    AppLogger.getInstance().core.logException(new Exception("whtermarkUrl Link"));
                    // The page's watermarked URL is preferred; only without it does fetchVideoLink
                    // scrape the link, and that failure is recorded but not logged as an
                    // exception.
                    if (_videoInfo != null && _videoInfo.watermarkUrl != null)
                        newlink =_videoInfo== null ? null: _videoInfo.watermarkUrl;
                    else
                        try {
                            newlink = fetchVideoLink(videoInfo.link);
                        } catch (Exception e) {
                            AppLogger.getInstance().core.log("Error 002:" + e.getMessage());
                            videoInfo.addError(e.getMessage());
                        }
                }







            try {

                // With a uniqueId such as "@user" and a link name "ab-1", the name becomes
                // "user_ab_1"; otherwise the link name is used alone. Any exception here is
                // swallowed, and no filename is set.
                if(_videoInfo==null || _videoInfo.uniqueId==null) {
                    videoInfo.setFilename(VideoUtils.fileNameFromLink(videoInfo.link));
                }
                else
                {
                    String uniqueId = _videoInfo.uniqueId.replace("@", "");
                    String name = uniqueId + "_" +VideoUtils.fileNameFromLink(videoInfo.link).replace("-","_");

                    videoInfo.setFilename(name);

                }

            } catch (Exception e) {

            }

            // An empty URL marks the entry as failed with all collected errors appended. Otherwise
            // label is assigned even when null, because only lookupOnSite provides one.
            if (TextUtils.isEmpty(newlink)) {
                videoInfo.setError("newlink isEmpty"+videoInfo.errors);

            } else {
                videoInfo.label = newLabel;
                videoInfo.setVideoUrl(newlink);
                AppLogger.getInstance().core.log("parseLink doInBackground finnsh");
            }



            return videoInfo;
        }

        @Override
        public void onPreExecute() {
            // This runs on the main thread before doInBackground; the cast throws
            // ClassCastException if parser is not a LinkLoadCallback.
            LinkLoadCallback v = (LinkLoadCallback) parser;
            v.onParseStarted(null);
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(VideoEntite result) {
            super.onPostExecute(result);
            // Success requires a non-null result with a non-empty videoUrl; anything else goes to
            // onParseFailed.
            boolean success = true;
            if (result == null) {
                success = false;
            } else if (TextUtils.isEmpty(result.videoUrl)) {
                success = false;
            }
            if (success) {

                LinkLoadCallback l = (LinkLoadCallback) parser;
                // The callback's notification is cancelled before the download is handed on.
                l.service.notificationHelper.getNotificationManager(l.service).cancel(l.notificationId);

                try {

                    // If the service is not running, the entry is stored in the database before
                    // the handoff. An exception in either branch is reported through
                    // onParseFailed.
                    if (MonitorService.isRunning)
                        l.service.queueDownload(result);
                    else {
                        NoteEntry entry = new NoteEntry();
                        entry.videoUrl = result.videoUrl;
                        entry.filename = result.filename;
                        entry.copyUrl=result.link;

                        MonitorService.getNotesDatabase(l.service).insertNote(entry);
                        VideoUtils.enqueueSystemDownload(l.service, result.videoUrl, result.filename);

                    }
                } catch (Exception e) {
                    result.setError(e.getMessage());
                    l.onParseFailed(result);
                }
            } else {

                (((LinkLoadCallback) parser)).onParseFailed(result);
            }
        }
    }




}
