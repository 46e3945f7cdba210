/*
 * Click handler that passes its LoadInfoFragment to LoadInfoFragment.launchAppActivity; the
 * clicked view is not used.
 */
package app.media.ui;

import android.view.View;

public class HomeFragmentClickListener implements View.OnClickListener {

    public final LoadInfoFragment fragment;

    public HomeFragmentClickListener(LoadInfoFragment parent) {
        fragment = parent;
    }

    @Override
    public void onClick(View v) {
        LoadInfoFragment.launchAppActivity(fragment);
    }
};
