package c.g.b;

import android.util.Log;

/** Stand-in for Fetch2's default logger: writes to logcat under tag b while a is true. */
public class f_2 implements o {

    public boolean a = true;
    public String b = "fetch2";

    @Override
    public void a(String message) {
        if (a) {
            Log.d(b, message);
        }
    }
}
