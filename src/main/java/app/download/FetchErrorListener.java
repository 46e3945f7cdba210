package app.download;

import c.d.b.c.d_2;
import c.g.a.b_2;
import c.g.b.k;

import com.tiktok.downloader.service.MonitorService;

public class FetchErrorListener implements k {

    @Override
    public void a(Object object) {
        // The cast is unchecked, so an argument of any other type throws ClassCastException.
        b_2 error = ((b_2) object);

        d_2.a().a.a("fetch call Error:" + error.G + ":" + b_2.F.a(error.G));

        d_2.a().a(error.i());
        error.i().getMessage();
    }


    public FetchErrorListener(MonitorService service) {

    }
}
