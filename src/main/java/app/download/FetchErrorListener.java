/*
 * Fetch error callback that logs the error code, its description and its throwable through
 * AppLogger; the service argument is ignored.
 */
package app.download;

import vendor.logging.AppLogger;

import com.tiktok.downloader.service.MonitorService;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.Func;

public class FetchErrorListener implements Func {

    @Override
    public void call(Object object) {
        // A non-Error argument makes this cast throw ClassCastException.
        Error error = ((Error) object);

        AppLogger.getInstance().core.log("fetch call Error:" + error.value + ":" + Error.describe(error.value));

        AppLogger.getInstance().core.logException(error.getThrowable());
        error.getThrowable().getMessage();
    }


    public FetchErrorListener(MonitorService service) {

    }
}
