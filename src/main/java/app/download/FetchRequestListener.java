package app.download;

import vendor.logging.AppLogger;
import c.g.b.k;

import com.tiktok.downloader.service.MonitorService;
import com.tonyodev.fetch2.Request;

public class FetchRequestListener implements k {

    @Override
    public void a(Object object) {
        // The cast is unchecked, so an argument that is not a Request throws ClassCastException.
        Request requested = ((Request) object);
        String file = requested.getFile();

        AppLogger.getInstance().core.log("fetch call:" + file);
    }

    public FetchRequestListener(MonitorService service) {

    }
}
