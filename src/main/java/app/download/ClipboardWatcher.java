package app.download;

import android.content.ClipboardManager;
import android.content.Context;

import com.tiktok.downloader.service.MonitorService;

public class ClipboardWatcher implements Runnable {

    public final MonitorService service;

    public ClipboardWatcher(MonitorService paramService) {
        this.service = paramService;
    }

    /**
     * The service is added as clip-change listener only when getClipboardManager(service) returns
     * non-null after the clipboard manager is passed in.
     */
    @Override
    public void run() {

        MonitorService.setClipboardManager(this.service, (ClipboardManager) this.service.getSystemService(Context.CLIPBOARD_SERVICE));

        if (MonitorService.getClipboardManager(this.service) != null) {
            MonitorService.getClipboardManager(this.service).addPrimaryClipChangedListener(this.service);
        }
    }
}
