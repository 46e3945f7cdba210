package app.media.ui;

import c.d.b.c.d_2;
import c.h.a.a_2;

import com.tiktok.downloader.ui.ActMainFile;

import java.util.List;

/**
 * Permission listener that notifies once access has been granted.
 * <p>
 * Hosted by <b>{@link ActMainFile}</b>.
 */
public class MainPermissionGrantedListener
        implements a_2 {

    /**
     * Creates an instance of this class.
     *
     * @param host owner activity
     */
    public MainPermissionGrantedListener ( final ActMainFile host ) {
    }

    @Override
    public void a (  List<String> permissions ) {
        // The grant is logged twice; the permission list is not read, so nothing depends on its
        // contents.
        d_2.a().a.a("check_Permission:onGrantedf");
        d_2.a().a.a("check_Permission:" , "onGrantedu") ;
    }
}
