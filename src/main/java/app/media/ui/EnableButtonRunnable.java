package app.media.ui;

public class EnableButtonRunnable  implements Runnable {

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public final LoadInfoFragment fragment;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public EnableButtonRunnable ( LoadInfoFragment parent ) {
        fragment = parent;
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    @Override
    public void run ( ) {
        // This only turns the notification switch back on and never disables it, so whoever posts
        // it decides when the switch returns.
        LoadInfoFragment.getBinding(fragment).showNotifSwitch.setEnabled(true);
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

}
