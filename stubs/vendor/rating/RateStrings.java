// Stand-in for the rate-this-app library: the ids of its prompt's default strings.
package vendor.rating;

import com.TikTok.downloader.zn.R;

public class RateStrings {
    public static final int rta_dialog_title = R.string.rta_dialog_title;
    public static final int rta_dialog_message = R.string.rta_dialog_message;
    public static final int rta_dialog_cancel = R.string.rta_dialog_cancel;
    public static final int rta_dialog_no = R.string.rta_dialog_no;
    public static final int rta_dialog_ok = R.string.rta_dialog_ok;
}
