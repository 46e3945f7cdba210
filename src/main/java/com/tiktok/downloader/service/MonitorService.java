/*
 * A foreground Android service that watches the clipboard for video links, turns each accepted
 * link into a parse request with a progress notification, and enqueues the resulting downloads in
 * the Fetch library. Work arrives as intents: static helpers put an action string and a tag extra
 * on an intent and start the service, onStartCommand handles the start, stop and link actions
 * itself, and it passes every intent except the stop action on to handleIntent, which enqueues,
 * pauses or resumes downloads. The static isRunning flag and the lazily built static Fetch
 * instance are shared across every call. queueDownload sends a parsed VideoEntite back to the
 * service as a download intent, so downloads take the same intent path as links.
 */
package com.tiktok.downloader.service;

import android.Manifest;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.util.VideoUtils;
import vendor.logging.AppLogger;
import app.VideoEntite;
import app.database.NotesDatabase;
import app.download.ClipboardWatcher;
import app.download.DownloadInfo;
import app.download.FetchErrorListener;
import app.download.FetchRequestListener;
import app.download.LinkLoadCallback;
import app.download.NotificationHelper;
import app.video.core.net.RequestLogger;
import app.notification.DownloadNotifier;
import app.parser.CookieWebViewClient;
import app.parser.VideoLinkParser;
import app.parser.base.BaseParser;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tiktok.downloader.MyApp;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.PrioritySort;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.util.Defaults;
import com.tonyodev.fetch2core.DefaultStorageResolver;
import com.tonyodev.fetch2core.FetchCoreUtils;
import com.tonyodev.fetch2core.FetchLogger;
import com.tonyodev.fetch2core.FileServerDownloader;
import com.tonyodev.fetch2core.Logger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Receives clipboard-change callbacks as a listener; onDestroy and the stop action remove it from
 * clipboardManager whenever that field is set.
 */
public class MonitorService extends Service implements ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * Prefix for every action string; the switch statements match actions by exact string, so
     * changing it changes all of them at once.
     */
    private static final String CLASS_NAME = "com.nj.multithreaddownload.demo";
    private static final String ACTION_START_SERVICE = CLASS_NAME + ":action_start_service";

    private static final String ACTION_GET_LINK = CLASS_NAME + ":action_get_link";
    private static final String ACTION_STOP_SERVICE = CLASS_NAME + ":action_stop";

    //操作
    private static final String ACTION_DOWNLOAD = CLASS_NAME + ":action_download";
    /**
     * Handled in handleIntent, which only parses the tag as an integer for this action.
     */
    private static final String ACTION_PAUSE = CLASS_NAME + ":action_pause";
    private static final String ACTION_CANCEL = CLASS_NAME + ":action_cancel";
    private static final String ACTION_PAUSE_ALL = CLASS_NAME + ":action_pause_all";
    private static final String ACTION_CANCEL_ALL = CLASS_NAME + ":action_cancel_all";
    private static final String ACTION_RESUM_ALL = CLASS_NAME + ":action_resum_all";

    /**
     * Extra key under which ACTION_DOWNLOAD intents carry a Serializable DownloadInfo.
     */
    private static final String EXTRA_APP_INFO = "extra_app_info";
    private static final String EXTRA_TAG = "extra_tag";
    private static final String EXTRA_POSITION = "extra_position";

    /**
     * One ID shared by the foreground notification and the cancel call made when stopping below
     * Android O.
     */
    private static final int NOTIFICATION_ID = 223;

    /**
     * Set by ensureForeground and cleared by onDestroy and the stop action; startMonitor and
     * stopMonitor read it to skip intents that would change nothing.
     */
    public static boolean isRunning;
    public ClipboardManager clipboardManager;
    public NotesDatabase notesDatabase;
    /**
     * Created on first use by getFetch and kept in a static field, so it outlives a single service
     * instance within the process.
     */
    public static Fetch fetchInstance;
    public NotificationHelper notificationHelper;

    public NotificationManagerCompat notificationManager;

    /**
     * Time in milliseconds of the last link handleLink accepted; starts at 0, so the first link
     * always passes the one-second throttle.
     */
    public long lastLoadTime = 0;

    /**
     * Static accessors that read or replace the clipboard manager and database of a given service
     * instance.
     */
    public static ClipboardManager getClipboardManager(MonitorService service) {
        return service.clipboardManager;
    }

    public static NotesDatabase getNotesDatabase(MonitorService service) {
        return service.notesDatabase;
    }

    public static ClipboardManager setClipboardManager(MonitorService service, ClipboardManager clipboardManager) {
        service.clipboardManager = clipboardManager;
        return clipboardManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseAnalytics.getInstance(this);
        AppLogger.getInstance().core.log("onCreate1");

        // Must be created before ensureForeground runs, because on Android O and later that call
        // builds the foreground notification from it.
        notificationHelper=new NotificationHelper(this);
        // Notification manager bound to the application context
        notificationManager = NotificationManagerCompat.from(MonitorService.this.getApplicationContext());
        
        ensureForeground();
        notesDatabase = new NotesDatabase(this);

        AppLogger.getInstance().core.setString("SDK_INT", Integer.toString(Build.VERSION.SDK_INT));


    }

    @Override
    public void onDestroy() {

        // Pausing is wrapped so a Fetch failure cannot stop the listener removal and
        // super.onDestroy below; getFetch builds the instance here if none exists yet.
        try {
            getFetch().pauseAll();
        } catch (Exception e) {

        }

        AppLogger.getInstance().core.log("onDestroy");

        // Cleared so the next startMonitor call launches the service again instead of returning
        // early.
        isRunning = false;

        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(this);
        }

        super.onDestroy();
    }


    @Override
    public void onPrimaryClipChanged() {
        // The link is not handled here directly: requestLink sends an ACTION_GET_LINK intent, so
        // onStartCommand's foreground call and handleLink's throttle apply to clipboard links too.
        AppLogger.getInstance().core.log("onPrimaryClip_Changed");


        // Both branches do the same. A tag that isVideoLink rejects is dropped without a request.
        if (MyApp.getInstance().loadShowNote(this)) {

            String tag = VideoUtils.getClipboardText(this);
            if (!VideoUtils.isVideoLink(tag)) {
                return;
            }

            MonitorService.requestLink(this,tag);

        } else {

            String tag = VideoUtils.getClipboardText(this);
            if (!VideoUtils.isVideoLink(tag)) {
                return;
            }

            MonitorService.requestLink(this,tag);

        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start intents.
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips the switch and goes straight to handleIntent, which returns
        // START_STICKY for it.
        if (intent != null) {
            String action = intent.getAction();
            if (action == null) {
                ensureForeground();
                return START_STICKY;
            }
            switch (action) {
                // handleLink(null) returns without work, so this action only brings the service to
                // the foreground and starts the clipboard watcher.
                case ACTION_START_SERVICE:
                    ensureForeground();
                    handleLink(null);
                    break;
                // Stop returns early, so handleIntent never sees this intent. isRunning is cleared
                // even if the calls inside the try throw, and the service then stops itself.
                case ACTION_STOP_SERVICE:
                    AppLogger.getInstance().core.log("stopSarvce");
                    // Pauses every Fetch download before the listener and the notification are
                    // torn down.
                    getFetch().pauseAll();
                    
                    try {
                        if (clipboardManager!=null){
                            clipboardManager.removePrimaryClipChangedListener(this);
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            AppLogger.getInstance().core.log("stopForeground");
                            //Stop Foreground Service
                         if (isRunning){
                             stopForeground(true);
                         }

                        } else {
                            AppLogger.getInstance().core.log("stop cancel");
                            // Below Android O ensureForeground never calls startForeground, so the
                            // notification is only cancelled by its ID.
                            notificationManager.cancel(NOTIFICATION_ID);
                        }
                    }catch (Exception ignored){}
                    isRunning=false;
                    stopSelf();
                    return START_STICKY;
                // The tag extra carries the link; after handleLink the intent still reaches
                // handleIntent, which ignores this action.
                case ACTION_GET_LINK:

                    ensureForeground();
                    handleLink(intent.getStringExtra(EXTRA_TAG));


                    break;
                // ACTION_DOWNLOAD and the pause, cancel and resume actions land here first,
                // gaining the foreground call, and are then handled by handleIntent.
                default:
                    ensureForeground();
                    break;
            }
        }
        return handleIntent(intent);
    }

    /**
     * On Android O and later, launchService starts the service with startForegroundService, so
     * each action except stop calls this to promote the service with the same NOTIFICATION_ID. The
     * clipboard watcher runs only when isRunning changes from false to true.
     */
    public final void ensureForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, notificationHelper.createServiceNotification(this).build());
            AppLogger.getInstance().core.log("startForeground");
            
        }
        
        if (!isRunning) {
            new ClipboardWatcher(this).run();
            isRunning = true;
        }
        isRunning = true;
    }


    /**
     * Chooses startForegroundService on Android O and later, where a plain startService from the
     * background may be refused.
     */
    public static void launchService(Context host, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            host.startForegroundService(intent);
        } else {
            host.startService(intent);
        }
    }

    /**
     * Returns without sending anything while the service is already running.
     */
    public static void startMonitor(Context host, String tag, DownloadInfo info) {

        if (isRunning) {
            return;
        }
        Intent intent = new Intent(host, MonitorService.class);
        intent.setAction(ACTION_START_SERVICE);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_APP_INFO, info);
        launchService(host, intent);
    }

    /**
     * Builds the same ACTION_START_SERVICE intent as startMonitor, but without the isRunning
     * check.
     */
    public static void startDownload(Context host, String tag, DownloadInfo info) {

        Intent intent = new Intent(host, MonitorService.class);
        intent.setAction(ACTION_START_SERVICE);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_APP_INFO, info);
        launchService(host, intent);
    }

    public static void requestLink(Context host, String tag) {
        Intent intent = new Intent(host, MonitorService.class);
        intent.setAction(ACTION_GET_LINK);
        intent.putExtra(EXTRA_TAG, tag);
        launchService(host, intent);

    }

    /**
     * Returns without sending anything when the service is not running, so stop intents are only
     * sent to a running service.
     */
    public static void stopMonitor(Context host) {

        if (!isRunning) {
            return;
        }

        Intent intent = new Intent(host, MonitorService.class);
        intent.setAction(ACTION_STOP_SERVICE);
        intent.putExtra(EXTRA_TAG, "");
        intent.putExtra(EXTRA_APP_INFO, "");
        launchService(host, intent);
    }


    /**
     * Only a non-null link does any work; a null link returns at once.
     */
    public final void handleLink(String link) {

        if (link != null) {

            // Drops links arriving within one second of the last accepted one. Example:
            // lastLoadTime 10000 and now 10500 gives 11000 > 10500, so the link is dropped; at now
            // 11000 the test is false and the link is accepted.
            if (lastLoadTime+1*1000 > System.currentTimeMillis()){

                return;
            }



            // Stamped before the permission check, so a link rejected for missing permission still
            // starts the one-second window.
            lastLoadTime=System.currentTimeMillis();

            AppLogger.getInstance().core.setString("type","onLoad_Data");

            int notificationId = NotificationHelper.randomId();

            //检查权限
            int hasWritePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Without WRITE_EXTERNAL_STORAGE, a notification that carries the link is posted under
            // a fresh random ID and parsing does not start.
            if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                NotificationCompat.Builder notificationBuilder = notificationHelper.createPermissionBuilder(MonitorService.this,link);
                notificationManager.notify(notificationId, notificationBuilder.build());
                return;
            }

            //开始获取真实下载地址，显示在通知栏中
            int notificationId_ = NotificationHelper.randomId();
            // A second random ID, separate from the permission notification, names this
            // notification and its group and is handed to the callback.
            NotificationCompat.Builder notificationBuilder = notificationHelper.createDownloadBuilder(this);

            notificationBuilder.setGroup("" + notificationId_);
            notificationBuilder.setLocalOnly(false);

            VideoLinkParser videoLinkParser = new VideoLinkParser(link);
            // The callback keeps the service, the notification ID and the builder; the steps below
            // use them to post and update the progress notification.
            LinkLoadCallback callback = new LinkLoadCallback(this, notificationId_, notificationBuilder);


         

            try {
                AppLogger.getInstance().core.log("parseLink");
                videoLinkParser.videoInfo.link = videoLinkParser.url;
                videoLinkParser.parser = callback;
                // The link is checked before and after extractFirstLink. Video info is requested only
                // if the normalized link still passes. Exceptions here are swallowed so the
                // WebView step below still runs.
                if (videoLinkParser.isTikTokUrl(videoLinkParser.url)) {
                    // Posts the progress notification before parsing starts, so the user sees it
                    // even if the parse fails at once.
                    callback.service.notificationManager.notify(callback.notificationId, callback.notificationBuilder.build());
                    callback.onParseStarted(videoLinkParser.videoInfo);
                    // TextUtils.isEmpty is true for both null and an empty string, and either case
                    // ends the parse with an error.
                    if (TextUtils.isEmpty(videoLinkParser.url)) {
                        videoLinkParser.videoInfo.setError("Error >> Empty Link");
                        callback.onParseFailed(videoLinkParser.videoInfo);
                    } else {
                        // Replaces the URL with the first link found in the copied text; the
                        // result is stored back on videoInfo so later steps use the same value.
                        videoLinkParser.url = BaseParser.extractFirstLink(videoLinkParser.url);
                        videoLinkParser.videoInfo.link = videoLinkParser.url;
                        if (videoLinkParser.isTikTokUrl(videoLinkParser.url)) {
                            videoLinkParser.requestVideoInfo(videoLinkParser.videoInfo.link);
                        }
                    }
                }
            } catch (Exception e) {
                
            }

            // Set after the first block, so the WebView and ParseTask below get this service as
            // their context.
            videoLinkParser.context = this;
            try {
                Context parserContext = videoLinkParser.context;
                // Load the parser's page once in a WebView
                if (!videoLinkParser.webViewLoaded) {
                    videoLinkParser.webViewLoaded = true;
                    try {
                        WebView view = new WebView(parserContext);
                        view.getSettings().setJavaScriptEnabled(true);
                        view.setWebViewClient(new CookieWebViewClient(videoLinkParser));
                        view.loadUrl(VideoLinkParser.PAGE_URL);
                    } catch (Exception e) {
                        // Put back to false when WebView creation or loading throws, so the page
                        // counts as not loaded.
                        videoLinkParser.webViewLoaded = false;
                    }
                }
                // Runs whether or not the TikTok branch above ran, always with the parser's
                // current videoInfo.
                videoLinkParser.new ParseTask().execute(new VideoEntite[]{videoLinkParser.videoInfo});
            } catch (Exception e) {

            }

        }
    }

    /**
     * Turns a parsed video into an ACTION_DOWNLOAD intent addressed to this service; it then
     * passes through onStartCommand's default branch into handleIntent. The video URL travels as
     * the tag, and the cookie string and watermark are copied onto the DownloadInfo.
     */
    public void queueDownload(VideoEntite info) {

        DownloadInfo appInfo=new DownloadInfo(666+"",info.filename,"",info.videoUrl);
        appInfo.extraInfo=info.extraInfo;
        appInfo.watermark=info.watermark;

        String tag = info.videoUrl;
        Intent intent = new Intent(MonitorService.this, MonitorService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(EXTRA_POSITION, 0);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_APP_INFO, appInfo);
        MonitorService.launchService(MonitorService.this, intent);
    }

    /**
     * Returns START_STICKY on every path, including a null intent or a null action.
     */
    public int handleIntent(Intent intent) {
        if (intent == null) {
            return START_STICKY;
        }
        String action = intent.getAction();
        if (action == null) {
            return START_STICKY;
        }
        String tag = "";
        // The tag stays the empty string when the intent has no EXTRA_TAG.
        if (intent.hasExtra(EXTRA_TAG)) {
            tag = intent.getStringExtra(EXTRA_TAG);
        }
        switch (action) {
            case ACTION_DOWNLOAD: {
                DownloadInfo appInfo;
                if (intent.hasExtra(EXTRA_APP_INFO)) {
                    appInfo = (DownloadInfo) intent.getSerializableExtra(EXTRA_APP_INFO);
                } else {
                    appInfo = null;
                }
                intent.getIntExtra(EXTRA_POSITION, 0);

                // Default file name derived from the MD5 of the link
                String ID = "";
                String info_ink = appInfo.ink;
                byte[] ink;
                try {
                    // Hashes the UTF-8 bytes of the download URL; both checked exceptions are
                    // rethrown unchecked, so a failure here stops the enqueue.
                    ink = MessageDigest.getInstance("MD5").digest(info_ink.getBytes("UTF-8"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException("NoSuchAlgorithmException", e);
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException("UnsupportedEncodingException", e);
                }
                // Hex-encodes the digest in lowercase with two characters per byte; a byte such as
                // 0x0a is zero-padded to "0a", giving a 32-character string.
                final StringBuilder sb = new StringBuilder(ink.length * 2);
                for (byte b : ink) {
                    int v = b & 0xFF;
                    if (v < 0x10) {
                        sb.append("0");
                    }
                    sb.append(Integer.toHexString(v));
                }

                // String.hashCode of the hex text can be negative, so the minus sign is replaced
                // when building the name: a hash of -12345 gives "k_12345".
                int i = sb.toString().hashCode();
                ID = String.valueOf(i);

                String curDownloadId = appInfo.name;
                if (TextUtils.isEmpty(curDownloadId)) {
                    curDownloadId = "k" + String.valueOf(ID).replace("-","_");
                }

                // The check is case-sensitive: "clip" becomes "clip.mp4", "clip.mp4" is unchanged,
                // and "clip.MP4" becomes "clip.MP4.mp4".
                if (!curDownloadId.endsWith(".mp4")) {
                    curDownloadId = curDownloadId + ".mp4";
                }


                // Written back so the DownloadInfo holds the final file name as well as the path.
                appInfo.name = curDownloadId;

                String path = VideoUtils.getDownloadDir(this).getAbsolutePath() + "/" + curDownloadId;
                appInfo.path = path;
                Fetch fetch = getFetch();

                // The request downloads appInfo.ink into the file at appInfo.path.
                Request request = new Request(appInfo.ink, appInfo.path);
                request.setPriority(Priority.HIGH);
                // The cookie string captured during parsing is sent only when present.
                if (appInfo.extraInfo != null) {
                    request.addHeader("cookie", appInfo.extraInfo);
                }

                request.setNetworkType(NetworkType.ALL);

                FetchRequestListener FetchRequestListener = new FetchRequestListener(this);

                FetchErrorListener fetchErrorListener = new FetchErrorListener(this);

                // The listeners receive the service, so the enqueue result and any error are
                // reported back through it.
                fetch.enqueue(request, FetchRequestListener, fetchErrorListener);

                // Returns here, skipping the shared return below.
                return START_STICKY;
            }

            case ACTION_PAUSE: {
                // The tag must be a decimal integer; Integer.valueOf throws NumberFormatException
                // otherwise, for example on the default empty tag.
                int needPauseDownTag = Integer.valueOf(tag);
                //nothing
                break;
            }
            case ACTION_CANCEL: {
                int tagId = Integer.valueOf(tag);
                //nothing
                break;
            }

            case ACTION_PAUSE_ALL: {
                // Pauses every download in the shared Fetch instance.
                getFetch().pauseAll();
                break;
            }
            case ACTION_CANCEL_ALL: {
                break;
            }

            case ACTION_RESUM_ALL: {
                getFetch().resumeAll();
                break;
            }

            default:
                break;
        }
        return START_STICKY;
    }


    /**
     * Builds the Fetch instance only while fetchInstance is null, then returns the same object on
     * every later call.
     */
    public Fetch getFetch() {
        if (fetchInstance == null) {
            RequestLogger downloader = new RequestLogger();
            Context appContext = getApplicationContext();
            NetworkType networkType = Defaults.NETWORK_TYPE;
            Logger logger = Defaults.LOGGER;
            FileServerDownloader fileServerDownloader = Defaults.FILE_SERVER_DOWNLOADER;
            String fileDir = FetchCoreUtils.getFileTempDir(appContext);
            DefaultStorageResolver storageResolver = new DefaultStorageResolver(appContext, fileDir);
            PrioritySort prioritySort = Defaults.PRIORITY_SORT;
            // Disable the default logger and give it this namespace as its tag
            if (logger instanceof FetchLogger) {
                FetchLogger fetchLogger = (FetchLogger) logger;
                fetchLogger.enabled = false;
                // The tag is renamed only if it still holds "fetch2"; the logger is disabled in
                // either case.
                if ("fetch2".equals(fetchLogger.tag)) {
                    fetchLogger.tag = "LibGlobalFetchLib";
                }
            } else {
                ((FetchLogger) logger).enabled = false;
            }
            // Uses the same "LibGlobalFetchLib" namespace as the logger tag, the RequestLogger as
            // the downloader, and a temp directory under the application context for storage.
            FetchConfiguration fetchConfiguration = new FetchConfiguration(appContext, "LibGlobalFetchLib", 5, 2000L, false, downloader,
                    networkType, logger, true, true, fileServerDownloader, false, true, storageResolver, null, null,
                    null, prioritySort, null, 300000L, true, 3, true, null);
            fetchInstance = Fetch.Impl.getInstance(fetchConfiguration);
            DownloadNotifier mDownloadNotifier = new DownloadNotifier(this);
            // Registered only when the instance is first created, so repeated getFetch calls never
            // add a second notifier.
            fetchInstance.addListener(mDownloadNotifier, false, false);
        }
        return fetchInstance;
    }

}
