/*
 * Builds the notifications a service shows: a running-service notice whose Cancel action sends the
 * stop action back to MonitorService, a link-fetch builder, a storage-permission notice, and tap
 * intents that reopen ActMainFile with a link. The constructor registers three channels on API 26
 * and later, and createPermissionBuilder, createDownloadBuilder and createServiceNotification call
 * createChannels again before using a channel id. createBuilder supplies the shared icons, title
 * and defaults that the compat builders then override. The NotificationManager is looked up once
 * and cached.
 */
package app.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.TikTok.downloader.zn.R;
import com.tiktok.downloader.service.MonitorService;
import com.tiktok.downloader.ui.ActMainFile;

import java.util.Random;

public class NotificationHelper {

    /**
     * Used as the context for createLinkIntent's intent and the Cancel action's PendingIntent,
     * whatever context those methods receive.
     */
    public Service service;
    /**
     * Filled lazily by getNotificationManager and reused afterwards.
     */
    public NotificationManager notificationManager;


    public NotificationHelper(Service paramService) {

        this.service = paramService;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels(paramService);
        }

    }

    /**
     * Shared base for the compat builders: the caller's channel id, small icon chosen by API
     * level, launcher bitmap as large icon, and the app name as title; callers override text and
     * priority afterwards.
     */
    public final NotificationCompat.Builder createBuilder(Context paramContext, String channelID) {
        int notifyIconRes;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notifyIconRes = R.drawable.ic_download_cloud;
        } else {
            notifyIconRes = R.drawable.ic_launcher5;
        }

        Bitmap bmp = BitmapFactory.decodeResource(paramContext.getResources(), R.drawable.ic_launcher5);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(paramContext, channelID);

        builder.setSmallIcon(notifyIconRes);

        builder.setContentTitle(paramContext.getString(R.string.app_name));
        builder.setLargeIcon(bmp);
        builder.setPriority(0);
        builder.setDefaults(19);

        return builder;
    }

    public NotificationCompat.Builder createPermissionBuilder(Context paramContext, String downloadLinkUrl) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels(paramContext);
        }

        // Uses the high-importance channel that createChannels registers as download3.
        NotificationCompat.Builder builder = createBuilder(paramContext, "com.km.tutsplustalerts.download3");

        builder.setContentTitle("No Permission");
        builder.setContentText("Can Not Save File Without Allow Storage Permission");
        builder.setPriority(1);

        builder.setAutoCancel(true);
        builder.setAutoCancel(true);

        // Tapping the notice reopens ActMainFile with the link that could not be saved.
        builder.setContentIntent(createLinkIntent(downloadLinkUrl));

        return builder;
    }

    /**
     * Returns a platform Notification.Builder on the minimum-importance service channel; its tap
     * opens ActMainFile with action "setting", and its Cancel action starts MonitorService with
     * the stop action.
     */
    public Notification.Builder createServiceNotification(Context paramContext2) {
        int notifyIconRes;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notifyIconRes = R.drawable.ic_download_cloud;
        } else {
            notifyIconRes = R.drawable.ic_launcher5;
        }

        Bitmap bitMap = BitmapFactory.decodeResource(paramContext2.getResources(), R.drawable.ic_launcher5);


        Intent intent = new Intent(paramContext2, ActMainFile.class);

        intent.setAction("setting");
        intent.putExtra("setting", "");

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With the fixed request code 123 and an unchanging action and target, every call yields
        // the same PendingIntent.
        PendingIntent intentBack = PendingIntent.getActivity(paramContext2, 123, intent, 0);


        createChannels(paramContext2);


        return new Notification.Builder(paramContext2, "com.km.tutsplustalerts.service")
                .setContentTitle(paramContext2.getString(R.string.app_name) + paramContext2.getString(R.string.is_Running))
                .setContentText(paramContext2.getString(R.string.copy_Link_To_Download_))
                .setSmallIcon(notifyIconRes)
                .setLargeIcon(bitMap)
                .setOnlyAlertOnce(true)
                .addAction(new Notification.Action(R.drawable.ic_cancel, "Cancel",
                        PendingIntent.getService(this.service, 55, new Intent(this.service, MonitorService.class).
                                setAction("com.nj.multithreaddownload.demo:action_stop").putExtra("extra_tag", ""), 0)))
                .setContentIntent(intentBack);
    }

    /**
     * Looks up NOTIFICATION_SERVICE from the first context given and returns that same instance on
     * later calls, whatever context they pass.
     */
    public final NotificationManager getNotificationManager(Context paramContext) {
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) paramContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return this.notificationManager;
    }

    /**
     * Builds the tap intent that opens ActMainFile with action "link", carrying the link both as
     * an extra and as data.
     */
    public PendingIntent createLinkIntent(String paramString) {

        Intent intent = new Intent(this.service, ActMainFile.class);

        intent.setAction("link");
        intent.putExtra("link", paramString);
        // PendingIntents are told apart by the intent's data, not its extras: the link as data
        // keeps two links from sharing one PendingIntent under the same request code.
        intent.setData(Uri.parse(paramString));

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The request code is a random integer from 0 to 99; with flags 0, an existing
        // PendingIntent whose intent matches is returned as is.
        return PendingIntent.getActivity(this.service, (int) (100.0D * Math.random()), intent, 0);
    }


    /**
     * Builder for fetching a link: high-importance download3 channel, sub-text from Loading_, and
     * an indeterminate bar.
     */
    public NotificationCompat.Builder createDownloadBuilder(Context paramContext) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels(paramContext);
        }

        NotificationCompat.Builder builder = createBuilder(paramContext, "com.km.tutsplustalerts.download3");
        builder.setContentText(paramContext.getString(R.string.Downloading_Get_URL));
        builder.setChannelId("com.km.tutsplustalerts.download3");
        builder.setSubText(paramContext.getString(R.string.Loading_));
        builder.setPriority(1);

        builder.setProgress(100, 0, true);
        builder.setAutoCancel(true);

        return builder;
    }

    /**
     * Returns a value from 0 to 9999; two calls can return the same number.
     */
    public static int randomId() {


        int oSmallRandom = new Random().nextInt(10000);

        return oSmallRandom;
    }

    /**
     * Registers three channels: service at minimum importance, download2 at default importance
     * without lights or vibration, and download3 at high importance. NotificationChannel exists
     * from API 26, and re-creating an existing id updates only its name, so repeat calls keep the
     * channels present without changing their importance.
     */
    public final void createChannels(Context paramContext) {

        String serviceChannelName = "SERVICE_CHANNEL";
        NotificationChannel serviceChannel = new NotificationChannel("com.km.tutsplustalerts.service", serviceChannelName, NotificationManager.IMPORTANCE_MIN);
        getNotificationManager(paramContext).createNotificationChannel(serviceChannel);

        String downloadChannelName = "DownLoad_CHANNEL2";
        NotificationChannel downloadChannel = new NotificationChannel("com.km.tutsplustalerts.download2", downloadChannelName, NotificationManager.IMPORTANCE_DEFAULT);
        downloadChannel.enableLights(false);
        downloadChannel.enableVibration(false);
        getNotificationManager(paramContext).createNotificationChannel(downloadChannel);

        String linkChannelName = "Get_Link_CHANNEL";
        NotificationChannel linkChannel = new NotificationChannel("com.km.tutsplustalerts.download3", linkChannelName, NotificationManager.IMPORTANCE_HIGH);
        getNotificationManager(paramContext).createNotificationChannel(linkChannel);

    }


}
