/*
 * Fetch request callback that logs each request's target file path through AppLogger; the
 * constructor keeps nothing.
 */
package app.download;

import vendor.logging.AppLogger;

import com.tiktok.downloader.service.MonitorService;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.Func;

public class FetchRequestListener implements Func {

    @Override
    public void call(Object object) {
        // Anything but a Request throws ClassCastException here.
        Request requested = ((Request) object);
        String file = requested.getFile();

        AppLogger.getInstance().core.log("fetch call:" + file);
    }

    public FetchRequestListener(MonitorService service) {

    }
}
