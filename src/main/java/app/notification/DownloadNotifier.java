package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import app.util.DebugLog;
import c.d.a.b.f.b.pb;
import c.d.b.c.d_2;
import c.g.a.b_2;
import c.g.a.i;

import com.TikTok.downloader.zn.R;
import com.tiktok.downloader.ui.ActMainFile;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.DownloadBlock;

import java.net.SocketTimeoutException;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Keeps one notification per download, posted under the download id. Each event for a download
 * overwrites that download's own notification instead of adding another.
 */
public class DownloadNotifier implements i {

    public Context context;
    public NotificationManager notificationManager;
    /**
     * A builder is created once per download id and then reused. Settings from earlier events
     * persist into later ones unless a later event overwrites them.
     */
    public Map<Integer, b.h.a.i> builders = new Hashtable<>();

    public DownloadNotifier(Context context) {
        this.context = context;
        // Recreating a channel with an existing id keeps the importance and sound the user has
        // set, so running this again changes nothing the user sees.
        createNotificationChannel2();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("com.km.tutsplustalerts.download333Init44", "DownLoad_CHANNEL3Init44", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.enableVibration(false);
            NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void a(Download download) {
        String fileName = getFileName(download.getFile());
        b.h.a.i builder = getBuilder(download);
        builder.H = "com.km.tutspl.download33344";
        builder.d(fileName);
        builder.c(context.getString(R.string.Downloading) );
        builder.a(100, 0, true);
        builder.a((Uri) null);
        builder.l = -1;
        builder.M.vibrate = null;
        builder.e(context.getString(R.string.Loading_));
        updateNotification(download);
    }


    @Override
    public void b(Download download) {
        b.h.a.i builder = getBuilder(download);
        // This is a literal string, not a resource, so it is not localized.
        builder.c("Waiting Network");
        builder.d(getFileName(download.getFile()));
        builder.a(100, 0, true);
        builder.M.tickerText = b.h.a.i.a((CharSequence) "Waiting Network...");
        builder.a((Uri) null);
        builder.l = -1;
        builder.M.vibrate = null;
        updateNotification(download);
    }

    @Override
    public void c(Download download) {
        b.h.a.i builder = getBuilder(download);
        builder.c(context.getString(R.string.download_Canceled));
        // If the tag is null, the concatenation prints "null" before the label.
        builder.e(download.getTag() + " " + context.getString(R.string.download_Canceled));
        updateNotification(download);
    }

    @Override
    public void d(Download download) {
        b.h.a.i builder = getBuilder(download);
        builder.c(getFileName(download.getFile()));
        builder.b(context.getString(R.string.resume));
        builder.d(context.getString(R.string.resume));
        builder.e(download.getTag() + " " + context.getString(R.string.DownloadPaused));
        builder.a(0, download.getProgress(), true);
        updateNotification(download);
    }

    /**
     * These events post no update, so the last posted state stays visible.
     */
    @Override
    public void e(Download download) {
    }

    @Override
    public void f(Download download) {

    }

    @Override
    public void g(Download download) {
        b.h.a.i builder = getBuilder(download);
        builder.c(getFileName(download.getFile()));
        builder.b(context.getString(R.string.DownloadPaused));
        builder.d(context.getString(R.string.DownloadPaused));
        updateNotification(download);
    }

    @Override
    public void h(Download download) {
        DebugLog.a("onComplete");

        // Tapping the finished notification opens ActMainFile with action "file" and the whole
        // download attached as a Parcelable extra.
        Intent intent = new Intent(context, ActMainFile.class);

        intent.setAction("file");
        intent.putExtra("file", "");
        intent.putExtra("download", (Parcelable) download);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code is the download id, so each finished download gets its own
        // PendingIntent. With flags 0, an existing matching PendingIntent is reused without
        // updating its extras.
        PendingIntent intentBack = PendingIntent.getActivity(context, download.getId(), intent, 0);


        b.h.a.i builder = getBuilder(download);
        builder.d(context.getString(R.string.DownloadComplete) + " " + getFileName(download.getFile()));
        builder.c(context.getString(R.string.clickToOpenVideo));
        builder.a(0, 0, false);
        builder.b(getFileName(download.getFile()));
        builder.a(16);
        builder.a(8, true);
        builder.f = intentBack;
        builder.H = "com.km.tutspl.download33344";
        builder.a(16, true);

        updateNotification(download);
        // Asks the media scanner to index the finished file. The MIME type passed is always
        // video/mp4, whatever the file is.
        MediaScannerConnection.scanFile(context, new String[]{download.getFile()}, new String[]{"video/mp4"}, null);

        // This returns the same cached builder that was just posted. These texts show only if this
        // download's notification is posted again.
        b.h.a.i builder2 = getBuilder(download);
        builder2.d(context.getString(R.string.Downloading));
        builder2.c(context.getString(R.string.Downloading));
    }

    /**
     * Creates and caches a builder on first use of a download id. Later calls return the cached
     * builder unchanged.
     */
    public b.h.a.i getBuilder(Download download) {
        if (!builders.containsKey(download.getId())) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                createNotificationChannel2();

            }

            int notifyIconRes;


            // API 21 and up use ic_download_cloud. Older versions use ic_launcher5.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notifyIconRes = R.drawable.ic_download_cloud;
            } else {
                notifyIconRes = R.drawable.ic_launcher5;
            }

            // Decoded again for every new builder; the bitmap is not shared across downloads.
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher5);

            b.h.a.i builder = new b.h.a.i(context, "com.km.tutspl.download33344");

            builder.M.icon = notifyIconRes;

            builder.d(context.getString(R.string.app_name));
            builder.c(context.getString(R.string.Downloading));
            builder.a(bm);

            builder.a(8, true);

            builder.u = false;

            builder.a((Uri) null);
            builder.l = -1;
            builder.M.vibrate = null;
            builder.u = false;
            builder.u = false;
            builder.t = "" + download.getId();

            builders.put(download.getId(), builder);


        }
        return builders.get(download.getId());
    }

    /**
     * Posting under the download id replaces any earlier notification for the same download.
     */
    public final void updateNotification(Download download) {
        notificationManager.notify(download.getId(), getBuilder(download).a());
    }


    @Override
    public void a(Download download, DownloadBlock downloadBlock, int totalBlocks) {

    }

    @Override
    public void a(Download download, boolean waitingOnNetwork) {
        // Reposts the cached state without changing any builder field.
        updateNotification(download);
    }

    @Override
    public void a(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
        String startedMessage = "onStarted:" + download.getProgress() + ":" + download.getFile();

        b.h.a.i builder = getBuilder(download);

        builder.d(context.getString(R.string.Startdownload) );
        builder.c(getFileName(download.getFile()));
        builder.H = "com.km.tutspl.download33344";
        builder.a(16, false);
        builder.a(100, 0, true);
        builder.e(context.getString(R.string.Startdownload) + download.getFile());
        updateNotification(download);
    }

    @Override
    public void a(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        String progressMessage = "onProgress:" + download.getProgress() + ":" + download.getFile();
        int progress = download.getProgress();

        String fileName = getFileName(download.getFile());

        b.h.a.i builder = getBuilder(download);
        builder.a(100, progress, false);

        builder.e(progress + "%");
        // Progress events assign com.km.tutsplustalerts.download333Init44, the id created in the
        // constructor. Start and completion events assign com.km.tutspl.download33344.
        builder.H = "com.km.tutsplustalerts.download333Init44";
        builder.a(8, true);

        builder.l = 1;
        builder.a(19);
        builder.d(fileName);


        // Fetch reports -1 when the total size is unknown. That case passes the Downloading string
        // instead of a percent text such as "42%".
        if (progress < 0) {
            b.h.a.i builder1 = getBuilder(download);
            builder1.a(100, 0, true);
            builder1.c(context.getString(R.string.Downloading) );
        } else {
            b.h.a.i builder1 = getBuilder(download);
            builder1.a(100, progress, false);
            builder1.c((progress + "%"));
        }

        updateNotification(download);
    }

    @Override
    public void a(Download download, b_2 error, Throwable throwable) {
        DebugLog.a("onError");
        d_2.a().a.a(download.getUrl());

        if (throwable instanceof SocketTimeoutException) {
        }


        d_2.a().a(throwable);

        pb.a(context, download.getFile(), download.getUrl());
        // Removes this download's notification after reporting, so a failed download leaves no
        // notification from this class.
        notificationManager.cancel(download.getId());
    }

    /**
     * Returns the last path segment. One trailing slash is dropped first, so "a/b/" gives "b". A
     * query string stays attached: "a/v.mp4?x=1" gives "v.mp4?x=1". Input without a slash comes
     * back trimmed, and "" gives "". A null argument throws NullPointerException.
     */
    public static String getFileName(String url) {
        url = url.trim();

        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }

        if (url.contains("/")) {
            String[] urlArray = url.split("/");
            url = urlArray[urlArray.length - 1];
        }
        return url;
    }

    /**
     * Registers the high-importance download channel with no lights, vibration or sound. The
     * manager field is set on every API level.
     */
    public final void createNotificationChannel2() {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "com.km.tutspl.download33344";
            CharSequence name = "DownLoad_CHANNEL33344";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, name, importance);

            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);


    }
}
