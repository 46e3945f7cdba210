package app.download;

import b.h.a.i;
import c.d.b.c.d_2;

import app.LinkInfo;
import app.parser.base.ParseCallback;
import com.tiktok.downloader.service.MonitorService;

/**
 * Posts a failure notification under the id given at construction. It replaces any notification
 * already shown with that id.
 */
public class LinkLoadCallback implements ParseCallback {

    public final MonitorService service;
    public final int notificationId;
    public final i notificationBuilder;

    public LinkLoadCallback(final MonitorService service, int notificationId, i notificationBuilder) {
        this.service = service;
        this.notificationId = notificationId;
        this.notificationBuilder = notificationBuilder;
    }

    @Override
    public void onError(LinkInfo paramLinkInfo) {
        this.notificationBuilder.c("Error.... Get Url Link" + paramLinkInfo.url);
        // Tapping the failure notification reopens the same link through createLinkIntent.
        this.notificationBuilder.f = service.notificationHelper.createLinkIntent(paramLinkInfo.url);
        this.notificationBuilder.a(16);
        this.notificationBuilder.c("Download Failed.");
        this.notificationBuilder.M.tickerText = i.a((CharSequence) " download failed.");
        this.notificationBuilder.a(0, 0, false);
        service.notificationManager.a(this.notificationId, this.notificationBuilder.a());


        String cause = "Ereor " + paramLinkInfo.errorMessage;
        String title = "Ereor " + paramLinkInfo.errorMessage;

        // The error message is logged first and then reported wrapped in a new Exception.
        d_2.a().a.a("loadLinkInfo OnError" + paramLinkInfo.errorMessage);
        d_2.a().a(new Exception(paramLinkInfo.errorMessage));
    }
    /**
     * Success leaves the notification unchanged.
     */
    @Override
    public void onSuccess(LinkInfo linkInfo) {

    }
}
