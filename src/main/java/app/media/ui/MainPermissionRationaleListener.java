package app.media.ui;

import android.content.Context;

import c.d.b.c.d_2;
import c.h.a.e_2;
import c.h.a.g_2;
import c.h.a.i;

import com.tiktok.downloader.ui.ActMainFile;

import java.util.List;

/**
 * Permission rationale handler that logs the event and answers the pending request.
 * <p>
 * Owner <b>{@link ActMainFile}</b>.
 */
public class MainPermissionRationaleListener implements g_2 {

    /**
     * Creates a new instance.
     * @param boundActivity parent
     */
    public MainPermissionRationaleListener ( ActMainFile boundActivity ) {
    }

    @Override
    public void a (Context context , List<String> permissions , i requestToken) {
        // The event is logged twice, with a tag and as one string; the token must be an e_2 or the
        // cast throws ClassCastException.
        d_2.a().a.a("check_Permission" , "rationale h") ;
        d_2.a().a.a("check_Permission:rationalen");
        ((e_2) requestToken).b() ;
    }

}
