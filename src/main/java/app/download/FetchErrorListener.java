package app.download;

import vendor.logging.AppLogger;
import c.g.a.b_2;
import c.g.b.k;

import com.tiktok.downloader.service.MonitorService;

public class FetchErrorListener implements k {

    @Override
    public void a(Object object) {
        // The cast is unchecked, so an argument of any other type throws ClassCastException.
        b_2 error = ((b_2) object);

        AppLogger.getInstance().core.log("fetch call Error:" + error.G + ":" + b_2.F.a(error.G));

        AppLogger.getInstance().core.logException(error.i());
        error.i().getMessage();
    }


    public FetchErrorListener(MonitorService service) {

    }
}
