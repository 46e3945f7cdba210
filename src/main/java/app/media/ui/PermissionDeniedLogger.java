package app.media.ui;

import c.d.b.c.d_2;
import c.h.a.a_2;

import java.util.List;

/**
 * Permission listener that notifies once access has been denied.
 * <p>
 * Hosted by <b>{@link LoadInfoFragment}</b>
 */
public class PermissionDeniedLogger implements a_2 {

    public PermissionDeniedLogger ( PermissionRequestClickListener boundActivity ) {
    }

    @Override
    public void a (List<String> list ) {
        // Only logs; the submit is not retried and the denied list is ignored.
        d_2.a().a.a("check_Permission" , "on_Denied") ;
        d_2.a().a.a("check_Permission:on_Denied");
    }
}
