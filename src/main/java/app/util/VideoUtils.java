/*
 * Static helpers the screens call: link tests, clipboard reads, the download folder, file
 * listings, sharing, deleting, copying and queued system downloads. A page link becomes a video
 * url through readVideoPage for the aweme id, then aweme by way of getPlayUrl or getDownloadUrl.
 * Separately, lookupOnSite posts the link to the site at VideoLinkParser.siteUrl. The network
 * calls block, so they must run off the main thread.
 */
package app.util;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;

import app.VideoEntite;
import app.media.ui.list.MediaItem;
import app.parser.VideoInfo;
import app.parser.VideoLinkParser;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tiktok.downloader.MyApp;
import com.tiktok.downloader.crypto.StringDecoder;
import com.tiktok.downloader.crypto.UrlSigner;
import com.tiktok.downloader.treding2.KmResss;
import com.tiktok.downloader.treding2.URLConst;
import com.tiktok.downloader.treding2.item.KmAweme;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's own helpers: links, the clipboard, the app's folders and files, and the lookups that
 * turn a video page link into the video's url.
 */
public class VideoUtils {

    /**
     * A video page link: text holding a web link with tiktok in it, as VideoLinkParser.isTikTokUrl.
     */
    public static boolean isVideoLink(String text) {
        // Both tests run over the whole text, not one token: text holding the checked word
        // anywhere and a web link anywhere passes, even if that link lacks the word.
        return !TextUtils.isEmpty(text) && text.toLowerCase().contains("tiktok") && Patterns.WEB_URL.matcher(text).find();
    }

    /** The clipboard's text, or null when it holds none. */
    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        // Only the first clip item is read; no clipboard service, no clip, an empty clip or a
        // first item without text all give null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return null;
        return clip.getItemAt(0).getText().toString();
    }

    /** The download folder: Movies/TikTok in the app's external files, created. */
    public static File getDownloadDir(Context context) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "TikTok");
        // The folder is returned whether or not mkdirs could create it.
        dir.mkdirs();
        return dir;
    }

    /**
     * The seen videos: the files that the video apps (StringDecoder.knownPackages) keep in their
     * cache folders on the external storage, as watched.
     */
    public static List<File> getSeenFiles(Context context) throws IOException {
        List<File> list = new ArrayList<>();
        // Each known package adds its cache tree, walked recursively; a package without that
        // folder adds nothing.
        for (String app : StringDecoder.knownPackages) {
            collect(new File(Environment.getExternalStorageDirectory(), "Android/data/" + app + "/cache"), list);
        }
        return list;
    }

    private static void collect(File dir, List<File> list) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder, so that folder is skipped
        // silently.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) collect(file, list);
            else list.add(file);
        }
    }

    public static List<MediaItem> toMediaItems(List<File> files) {
        List<MediaItem> items = new ArrayList<>();
        for (File file : files) items.add(new MediaItem(file));
        return items;
    }

    /** The video (.mp4) files of a folder. */
    public static List<MediaItem> listVideos(File dir) throws IOException {
        File[] files = dir.listFiles();
        // Unlike collect, a missing or unreadable folder is an error here, and only direct
        // children are listed.
        if (files == null) throw new IOException("Can not read " + dir);
        List<File> videos = new ArrayList<>();
        // The suffix test ignores case, so clip.MP4 counts as a video.
        for (File file : files) if (file.isFile() && file.getName().toLowerCase().endsWith(".mp4")) videos.add(file);
        return toMediaItems(videos);
    }

    /** Offers the file to the apps that take a video, through the chooser. */
    public static void shareVideo(Context context, String title, String path) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        Intent chooser = Intent.createChooser(share, title);
        // NEW_TASK lets a non-Activity context, such as the application, start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Deletes the file; the callback is told once it is gone. */
    public static void deleteFile(Context context, File file, FileDeleteCallback callback) {
        // The callback is called only when delete succeeds; a failed delete tells no one.
        if (file.delete()) callback.onFileDeleted(file);
    }

    public static void copyFile(File src, File dest) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            // Copies in 8 KB chunks until read returns -1; dest is overwritten, and both streams
            // close even when a step throws.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
    }

    /** Hands the download to Android's DownloadManager, into the download folder as name (.mp4). */
    public static void enqueueSystemDownload(Context context, String url, String name) {
        String file = new File(name).getName();
        // getName drops any folder part, and the .mp4 test is case-sensitive: a/b/clip becomes
        // clip.mp4, while clip.MP4 becomes clip.MP4.mp4.
        if (!file.endsWith(".mp4")) file = file + ".mp4";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(file);
        request.setMimeType("video/mp4");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file lands in getDownloadDir, which is created first, and the notification stays
        // visible after completion.
        request.setDestinationUri(Uri.fromFile(new File(getDownloadDir(context), file)));
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static String timestampId() {
        // Milliseconds since the epoch as text, so two calls in the same millisecond give the same
        // id.
        return String.valueOf(System.currentTimeMillis());
    }

    /** The link's last path segment (query dropped), other than letters, digits, _ and - as "_". */
    public static String fileNameFromLink(String link) {
        String name = Uri.parse(link.trim()).getLastPathSegment();
        if (TextUtils.isEmpty(name)) name = timestampId();
        // A missing segment falls back to a timestamp; a path ending in /v/clip.mp4 with query
        // ?x=1 gives the segment clip.mp4 and the name clip_mp4.
        return name.replaceAll("[^A-Za-z0-9_-]", "_");
    }

    /**
     * Reads the video page: its "videoObject" data gives the aweme id, the @uniqueId and the
     * watermarked url.
     */
    public static VideoInfo readVideoPage(String link) throws IOException {
        // Blocks for up to 20 s, and the parsed document is kept on the result as document.
        Document doc = Jsoup.connect(link).timeout(20000).get();
        Element data = doc.getElementById("videoObject");
        if (data == null) throw new IOException("No video data in " + link);
        // A page without that element fails with IOException, but JSON lacking videoData, id,
        // uniqueId or urls fails with a runtime exception instead.
        JsonObject video = JsonParser.parseString(data.data()).getAsJsonObject().getAsJsonObject("videoData");
        VideoInfo info = new VideoInfo();
        info.sourceUrl = link;
        info.document = doc;
        info.awemeId = video.get("id").getAsString();
        info.uniqueId = video.get("uniqueId").getAsString();
        // Only the first entry of urls is taken.
        info.watermarkUrl = video.getAsJsonArray("urls").get(0).getAsString();
        return info;
    }

    /** The API's item for info.awemeId; throws when the API gives none. */
    private static KmAweme aweme(VideoInfo info) throws IOException {
        // The aweme id is signed, and URLConst's query with a fresh timestamp is appended.
        String url = UrlSigner.sign("aweme_id=" + info.awemeId) + URLConst.getAweme_LINK(timestampId(), "googleplay", "603");
        // ignoreContentType lets Jsoup accept a JSON body instead of rejecting a non-HTML type.
        String body = Jsoup.connect(url).ignoreContentType(true).timeout(20000).execute().body();
        // The first item whose aweme_id equals the page's id wins.
        for (KmAweme aweme : new Gson().fromJson(body, KmResss.class).aweme_list)
            if (info.awemeId.equals(aweme.aweme_id)) return aweme;
        throw new IOException("No item " + info.awemeId);
    }

    /** The item's play address, without watermark. */
    public static String getPlayUrl(VideoInfo info) throws IOException {
        // getPlayUrl and getDownloadUrl each make their own API request, so asking for both
        // fetches the item twice.
        return aweme(info).video.play_addr.url_list.get(0);
    }

    /** The item's download address. */
    public static String getDownloadUrl(VideoInfo info) throws IOException {
        return aweme(info).video.download_addr.url_list.get(0);
    }

    /**
     * Asks the site at VideoLinkParser.siteUrl (with its PHPSESSID cookie) for the video of link.
     */
    public static VideoEntite lookupOnSite(String link) throws IOException {
        // Posts the link as form field url to the site's /lookup path, waiting up to 20 s.
        Connection connection = Jsoup.connect(VideoLinkParser.siteUrl + "/lookup").data("url", link).timeout(20000);
        String cookie = MyApp.getInstance().getCookies();
        // The Cookie header is sent only when the app holds a non-empty cookie string.
        if (!TextUtils.isEmpty(cookie)) connection.header("Cookie", cookie);
        Document doc = connection.post();
        // The first anchor with class download-link is taken as the video; a page without one
        // fails with IOException.
        Element video = doc.selectFirst("a.download-link");
        if (video == null) throw new IOException("No video for " + link);
        VideoEntite entite = new VideoEntite();
        entite.link = link;
        // absUrl resolves a relative href against the page's address, and gives an empty string
        // when it cannot.
        entite.videoUrl = video.absUrl("href");
        entite.label = doc.title();
        return entite;
    }
}
