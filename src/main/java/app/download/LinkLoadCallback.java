/*
 * Turns a failed link parse into an update of one notification, given by the id and builder
 * supplied at construction. On failure it rewrites that builder as a failed download and posts it
 * under the same id, replacing any notification already shown there, then logs the error text and
 * an exception built from it.
 */
package app.download;

import androidx.core.app.NotificationCompat;
import vendor.logging.AppLogger;

import app.VideoEntite;
import app.parser.base.ParserCallback;
import com.tiktok.downloader.service.MonitorService;

public class LinkLoadCallback implements ParserCallback {

    public final MonitorService service;
    public final int notificationId;
    public final NotificationCompat.Builder notificationBuilder;

    public LinkLoadCallback(final MonitorService service, int notificationId, NotificationCompat.Builder notificationBuilder) {
        this.service = service;
        this.notificationId = notificationId;
        this.notificationBuilder = notificationBuilder;
    }

    @Override
    public void onParseFailed(VideoEntite paramLinkInfo) {
        // The later setContentText call replaces this text, so the posted notification reads
        // "Download Failed."; tapping it reopens ActMainFile with the failed link.
        this.notificationBuilder.setContentText("Error.... Get Url Link" + paramLinkInfo.link);
        this.notificationBuilder.setContentIntent(service.notificationHelper.createLinkIntent(paramLinkInfo.link));
        this.notificationBuilder.setDefaults(16);
        this.notificationBuilder.setContentText("Download Failed.");
        this.notificationBuilder.setTicker(" download failed.");
        // A maximum of 0 with indeterminate false removes any progress bar left from loading.
        this.notificationBuilder.setProgress(0, 0, false);
        service.notificationManager.notify(this.notificationId, this.notificationBuilder.build());


        String cause = "Ereor " + paramLinkInfo.error;
        String title = "Ereor " + paramLinkInfo.error;

        AppLogger.getInstance().core.log("loadLinkInfo OnError" + paramLinkInfo.error);
        AppLogger.getInstance().core.logException(new Exception(paramLinkInfo.error));
    }
    /**
     * A start leaves the notification unchanged.
     */
    @Override
    public void onParseStarted(VideoEntite linkInfo) {

    }
}
