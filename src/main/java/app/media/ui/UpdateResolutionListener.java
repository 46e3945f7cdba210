package app.media.ui;

import android.content.IntentSender;

import com.tiktok.downloader.ui.ActBase;

public class UpdateResolutionListener implements c.d.a.d.a.j.b_2 {
    public final ActBase activity;

    public UpdateResolutionListener(ActBase activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {

        // result must be an a_2 that is also an r, or these casts throw ClassCastException.
        c.d.a.d.a.a.a_2 appUpdateInfo = (c.d.a.d.a.a.a_2) result;
        appUpdateInfo.toString();
        if (((c.d.a.d.a.a.r) appUpdateInfo).c == 2) {



            if (appUpdateInfo.a(c.d.a.d.a.a.c_2.a(1)) != null) {
                // The 1 passed here matches the 1 in the check above; change them together. A
                // SendIntentException is printed and otherwise ignored.
                try {
                    ((c.d.a.d.a.a.f_2) ActBase.getComponent(this.activity)).a(appUpdateInfo, 1, this.activity.boundActivity, ActBase.getDefaultValue(this.activity));
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
