package app.media.ui;

import c.d.b.c.d_2;
import c.h.a.a_2;

import com.tiktok.downloader.ui.ActMainFile;

import java.util.List;

/**
 * Permission listener that notifies once access has been denied.
 * <p>
 * Hosted by <b>{@link ActMainFile}</b>.
 */
public class MainPermissionDeniedListener implements a_2 {

    /**
     * Creates an instance of this class.
     *
     * @param host owner activity
     */
    public MainPermissionDeniedListener ( final ActMainFile host ) {
    }

    @Override
    public void a (List<String> list ) {
        // The denial is logged twice, as one string and as tag plus message; the permission list
        // is ignored.
        d_2.a().a.a("check_Permission:onDenied");
        d_2.a().a.a("check_Permission" , "onDenied") ;
    }
}
