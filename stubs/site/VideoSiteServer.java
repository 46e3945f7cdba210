// Stand-in for the video site and the download site, for runs and tests only: a small HTTP
// server on 127.0.0.1 that serves, from a folder of video files, a video page per file (the
// shapes VideoUtils.readVideoPage and VideoLinkParser.fetchVideoLink read), the site page at
// VideoLinkParser.siteUrl that sets a PHPSESSID cookie, the site's lookup that
// VideoUtils.lookupOnSite asks, and the video files.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

public class VideoSiteServer {
    private static final Pattern PAGE = Pattern.compile("/tiktok/@([^/?#]+)/video/(\\d+)");
    private static final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private static HttpServer server;
    private static ExecutorService executor;
    private static File folder;

    /** Serves folder on 127.0.0.1:port (0: any free port); returns the site's url, the value for siteUrl. */
    public static synchronized String start(int port, File folder) throws IOException {
        stop();
        VideoSiteServer.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", VideoSiteServer::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return url();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        sessions.clear();
    }

    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The video page link of a file of the folder: /tiktok/@user/video/id. */
    public static String pageLink(File file) {
        return url() + "/tiktok/@" + user(file) + "/video/" + id(file);
    }

    /** The video page links of the folder's files, by file name. */
    public static List<String> links() {
        List<String> links = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) Arrays.sort(files);
        if (files != null) for (File file : files) if (file.isFile()) links.add(pageLink(file));
        return links;
    }

    /** The file's base name in lower-case letters and digits. */
    static String user(File file) {
        String user = file.getName().replaceFirst("\\.[^.]*$", "").toLowerCase().replaceAll("[^a-z0-9]", "");
        return user.isEmpty() ? "user" : user;
    }

    /** The CRC32 of the file's name. */
    static String id(File file) {
        CRC32 crc = new CRC32();
        crc.update(file.getName().getBytes(StandardCharsets.UTF_8));
        return String.valueOf(crc.getValue());
    }

    static String fileUrl(File file) throws IOException {
        return url() + "/file/" + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20");
    }

    /** The file whose page link text holds, or null. */
    static File find(String text) {
        Matcher m = PAGE.matcher(text == null ? "" : text);
        File[] files = folder.listFiles();
        if (!m.find() || files == null) return null;
        for (File file : files)
            if (file.isFile() && user(file).equals(m.group(1)) && id(file).equals(m.group(2))) return file;
        return null;
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/")) {
                String session = UUID.randomUUID().toString().replace("-", "");
                sessions.add(session);
                ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + session + "; Path=/");
                send(ex, 200, "<html><head><title>Video Downloader</title></head><body>"
                        + "<form method=\"post\" action=\"/lookup\"><input name=\"url\"></form></body></html>");
            } else if (path.equals("/lookup")) {
                lookup(ex);
            } else if (path.startsWith("/tiktok/")) {
                File file = find(path);
                if (file == null) send(ex, 404, "Not found");
                else page(ex, file);
            } else if (path.startsWith("/file/")) {
                file(ex, path.substring("/file/".length()));
            } else {
                send(ex, 404, "Not found");
            }
        } finally {
            ex.close();
        }
    }

    static void page(HttpExchange ex, File file) throws IOException {
        String watermarked = fileUrl(file) + "?watermark=1";
        send(ex, 200, "<!DOCTYPE html><html><head><title>@" + user(file) + " video " + id(file) + "</title></head><body>"
                + "<script id=\"videoObject\" type=\"application/json\">{\"videoData\":{\"id\":\"" + id(file)
                + "\",\"uniqueId\":\"@" + user(file) + "\",\"urls\":[\"" + watermarked + "\"]},"
                + "\"videoMeta\":{\"size\":" + file.length() + "}}</script></body></html>");
    }

    /** The site's lookup: a form with url=page link; needs a PHPSESSID the site gave. */
    static void lookup(HttpExchange ex) throws IOException {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        Matcher session = Pattern.compile("PHPSESSID=([0-9a-f]+)").matcher(cookie == null ? "" : cookie);
        if (!session.find() || !sessions.contains(session.group(1))) {
            send(ex, 403, "No session");
            return;
        }
        String link = null;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(body);
        for (String pair : body.toString("UTF-8").split("&"))
            if (pair.startsWith("url=")) link = URLDecoder.decode(pair.substring(4), "UTF-8");
        File file = find(link);
        if (file == null) {
            send(ex, 404, "No video for this link");
            return;
        }
        String label = file.getName().replaceFirst("\\.[^.]*$", "").replace("&", "&amp;").replace("<", "&lt;");
        send(ex, 200, "<html><head><title>" + label + "</title></head><body>"
                + "<a class=\"download-link\" href=\"" + fileUrl(file) + "\">Download</a></body></html>");
    }

    static void file(HttpExchange ex, String name) throws IOException {
        File[] files = folder.listFiles();
        File found = null;
        if (files != null) for (File file : files) if (file.isFile() && file.getName().equals(name)) found = file;
        if (found == null) {
            send(ex, 404, "Not found");
            return;
        }
        ex.getResponseHeaders().add("Content-Type", "video/mp4");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().add("Content-Length", String.valueOf(found.length()));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, found.length());
        try (InputStream in = new FileInputStream(found); OutputStream out = ex.getResponseBody()) {
            in.transferTo(out);
        }
    }

    static void send(HttpExchange ex, int status, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
