/*
 * Mirrors each Fetch download's lifecycle in one notification per download. The callbacks that
 * update it take the builder cached in builders for the download's id, change its text, progress
 * or channel, and repost it under that same id, so each event replaces the previous notification
 * and settings from earlier events persist unless overwritten. Completion adds a tap intent
 * carrying the Download and has the media scanner index the file; an error hands the URL and path
 * to VideoUtils.enqueueSystemDownload and removes the notification. The constructor registers the
 * channels the builders use on API 26 and later.
 */
package app.notification;

import androidx.core.app.NotificationCompat;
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
import app.util.VideoUtils;
import vendor.logging.AppLogger;

import com.TikTok.downloader.zn.R;
import com.tiktok.downloader.ui.ActMainFile;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.DownloadBlock;

import java.net.SocketTimeoutException;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class DownloadNotifier implements FetchListener {

    /**
     * Context for strings, resources, the notification service, the completion intent and the
     * media scan.
     */
    public Context context;
    /**
     * Set in the constructor and refreshed by each createNotificationChannel2 call;
     * updateNotification and onError post and cancel through it.
     */
    public NotificationManager notificationManager;
    /**
     * One builder per Fetch download id; nothing in this class removes entries, so a reused id
     * gets its earlier builder back.
     */
    public Map<Integer, NotificationCompat.Builder> builders = new Hashtable<>();

    public DownloadNotifier(Context context) {
        this.context = context;
        createNotificationChannel2();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This second channel, download333Init44, is the one onProgress moves builders to.
            NotificationChannel channel = new NotificationChannel("com.km.tutsplustalerts.download333Init44", "DownLoad_CHANNEL3Init44", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.enableVibration(false);
            NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onAdded(Download download) {
        String fileName = getFileName(download.getFile());
        NotificationCompat.Builder builder = getBuilder(download);
        builder.setChannelId("com.km.tutspl.download33344");
        builder.setContentTitle(fileName);
        builder.setContentText(context.getString(R.string.Downloading) );
        // Indeterminate bar until onProgress reports a percentage.
        builder.setProgress(100, 0, true);
        builder.setSound((Uri) null);
        builder.setPriority(-1);
        builder.setVibrate(null);
        builder.setSubText(context.getString(R.string.Loading_));
        updateNotification(download);
    }


    @Override
    public void onWaitingNetwork(Download download) {
        NotificationCompat.Builder builder = getBuilder(download);
        builder.setContentText("Waiting Network");
        builder.setContentTitle(getFileName(download.getFile()));
        builder.setProgress(100, 0, true);
        builder.setTicker("Waiting Network...");
        builder.setSound((Uri) null);
        builder.setPriority(-1);
        builder.setVibrate(null);
        updateNotification(download);
    }

    /**
     * Only the texts change; the progress bar and channel stay as the last event left them.
     */
    @Override
    public void onCancelled(Download download) {
        NotificationCompat.Builder builder = getBuilder(download);
        builder.setContentText(context.getString(R.string.download_Canceled));
        builder.setSubText(download.getTag() + " " + context.getString(R.string.download_Canceled));
        updateNotification(download);
    }

    @Override
    public void onResumed(Download download) {
        NotificationCompat.Builder builder = getBuilder(download);
        builder.setContentText(getFileName(download.getFile()));
        builder.setTicker(context.getString(R.string.resume));
        builder.setContentTitle(context.getString(R.string.resume));
        builder.setSubText(download.getTag() + " " + context.getString(R.string.DownloadPaused));
        // Indeterminate true shows an animated bar, so the stored progress value is not drawn.
        builder.setProgress(0, download.getProgress(), true);
        updateNotification(download);
    }

    /**
     * Removal leaves the last posted notification on screen.
     */
    @Override
    public void onRemoved(Download download) {
    }

    @Override
    public void onDeleted(Download download) {

    }

    @Override
    public void onPaused(Download download) {
        NotificationCompat.Builder builder = getBuilder(download);
        builder.setContentText(getFileName(download.getFile()));
        builder.setTicker(context.getString(R.string.DownloadPaused));
        builder.setContentTitle(context.getString(R.string.DownloadPaused));
        updateNotification(download);
    }

    @Override
    public void onCompleted(Download download) {
        DebugLog.log("onComplete");

        // Tapping the finished notification opens ActMainFile with action "file" and the Download
        // as a Parcelable extra.
        Intent intent = new Intent(context, ActMainFile.class);

        intent.setAction("file");
        intent.putExtra("file", "");
        intent.putExtra("download", (Parcelable) download);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The download id as request code gives each finished download its own PendingIntent, so
        // two downloads' taps do not share one Download extra.
        PendingIntent intentBack = PendingIntent.getActivity(context, download.getId(), intent, 0);


        NotificationCompat.Builder builder = getBuilder(download);
        builder.setContentTitle(context.getString(R.string.DownloadComplete) + " " + getFileName(download.getFile()));
        builder.setContentText(context.getString(R.string.clickToOpenVideo));
        // Max 0 and not indeterminate removes the progress bar.
        builder.setProgress(0, 0, false);
        builder.setTicker(getFileName(download.getFile()));
        builder.setDefaults(16);
        builder.setOnlyAlertOnce(true);
        builder.setContentIntent(intentBack);
        builder.setChannelId("com.km.tutspl.download33344");
        // Unlike onStarted, a finished notification is dismissed when tapped.
        builder.setAutoCancel(true);

        updateNotification(download);
        // Indexes the finished file as video/mp4 so it appears in the MediaStore; no completion
        // callback is passed.
        MediaScannerConnection.scanFile(context, new String[]{download.getFile()}, new String[]{"video/mp4"}, null);

        NotificationCompat.Builder builder2 = getBuilder(download);
        builder2.setContentTitle(context.getString(R.string.Downloading));
        builder2.setContentText(context.getString(R.string.Downloading));
    }

    /**
     * Returns the cached builder for the download id, creating it on first request with the app
     * icons, channel download33344, no sound or vibration and a single alert; later calls return
     * the same object, so changes made by one callback carry into the next.
     */
    public NotificationCompat.Builder getBuilder(Download download) {
        if (!builders.containsKey(download.getId())) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // Re-registers the builder's channel before its first use under this id.
                createNotificationChannel2();

            }

            int notifyIconRes;


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notifyIconRes = R.drawable.ic_download_cloud;
            } else {
                notifyIconRes = R.drawable.ic_launcher5;
            }

            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher5);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.km.tutspl.download33344");

            builder.setSmallIcon(notifyIconRes);

            builder.setContentTitle(context.getString(R.string.app_name));
            builder.setContentText(context.getString(R.string.Downloading));
            builder.setLargeIcon(bm);

            builder.setOnlyAlertOnce(true);

            builder.setLocalOnly(false);

            builder.setSound((Uri) null);
            builder.setPriority(-1);
            builder.setVibrate(null);
            builder.setLocalOnly(false);
            builder.setLocalOnly(false);
            // The id as group key puts each download's notification in its own group.
            builder.setGroup("" + download.getId());

            builders.put(download.getId(), builder);


        }
        return builders.get(download.getId());
    }

    public final void updateNotification(Download download) {
        // The download id doubles as the notification id, so each post replaces that download's
        // previous notification.
        notificationManager.notify(download.getId(), getBuilder(download).build());
    }


    @Override
    public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks) {

    }

    @Override
    public void onQueued(Download download, boolean waitingOnNetwork) {
        // Reposts whatever the builder holds; for a download first seen here that is the app name
        // as title and the Downloading string as text.
        updateNotification(download);
    }

    @Override
    public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
        String startedMessage = "onStarted:" + download.getProgress() + ":" + download.getFile();

        NotificationCompat.Builder builder = getBuilder(download);

        builder.setContentTitle(context.getString(R.string.Startdownload) );
        builder.setContentText(getFileName(download.getFile()));
        builder.setChannelId("com.km.tutspl.download33344");
        // Keeps the notification when tapped while the download runs.
        builder.setAutoCancel(false);
        builder.setProgress(100, 0, true);
        builder.setSubText(context.getString(R.string.Startdownload) + download.getFile());
        updateNotification(download);
    }

    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        String progressMessage = "onProgress:" + download.getProgress() + ":" + download.getFile();
        int progress = download.getProgress();

        String fileName = getFileName(download.getFile());

        NotificationCompat.Builder builder = getBuilder(download);
        builder.setProgress(100, progress, false);

        builder.setSubText(progress + "%");
        // Moves the builder to the download333Init44 channel; later events keep it unless they set
        // another, as onCompleted does.
        builder.setChannelId("com.km.tutsplustalerts.download333Init44");
        builder.setOnlyAlertOnce(true);

        builder.setPriority(1);
        builder.setDefaults(19);
        builder.setContentTitle(fileName);


        // A progress of 42 ends with the bar at 42 of 100 and "42%" as content text and sub-text;
        // a negative value switches the bar to indeterminate with the Downloading text.
        if (progress < 0) {
            // getBuilder returns the same object as builder, so this branch overrides the bar set
            // above.
            NotificationCompat.Builder builder1 = getBuilder(download);
            builder1.setProgress(100, 0, true);
            builder1.setContentText(context.getString(R.string.Downloading) );
        } else {
            NotificationCompat.Builder builder1 = getBuilder(download);
            builder1.setProgress(100, progress, false);
            builder1.setContentText((progress + "%"));
        }

        updateNotification(download);
    }

    @Override
    public void onError(Download download, Error error, Throwable throwable) {
        DebugLog.log("onError");
        AppLogger.getInstance().core.log(download.getUrl());

        if (throwable instanceof SocketTimeoutException) {
        }


        AppLogger.getInstance().core.logException(throwable);

        // Hands the same URL and file path to VideoUtils.enqueueSystemDownload, then removes this
        // download's notification.
        VideoUtils.enqueueSystemDownload(context, download.getUrl(), download.getFile());
        notificationManager.cancel(download.getId());
    }

    public static String getFileName(String url) {
        url = url.trim();

        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }

        if (url.contains("/")) {
            // split drops trailing empty strings, so "a//", reduced to "a/" above, still yields
            // "a".
            String[] urlArray = url.split("/");
            url = urlArray[urlArray.length - 1];
        }
        return url;
    }

    /**
     * Registers channel download33344 at high importance with lights, vibration and sound off,
     * then refreshes the cached notificationManager on every API level.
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
