package app.media.ui;

import android.view.View;

import app.util.VideoUtils;

import com.google.android.material.snackbar.Snackbar;

public class PasteLinkClickListener implements
        View.OnClickListener {

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public final LoadInfoFragment fragment;

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    public PasteLinkClickListener ( final LoadInfoFragment    activity ) {
        fragment = activity;
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

    @Override
    public void onClick ( View v ) {
        DialogHostFragment.isInstalledFromPlayStore(fragment.getContext());

        String txt = VideoUtils.getClipboardText(
                fragment.getActivity());

        // Text that passes VideoUtils.isVideoLink replaces the input. Otherwise the field is left as is, a long
        // snackbar asks for a link, and focus moves to the input so the user can paste by hand.
        if ( VideoUtils.isVideoLink(txt))
        { LoadInfoFragment.getBinding(fragment).linkInput.setText(txt); }

        else {
            Snackbar.make(
                    LoadInfoFragment.getBinding(fragment).getRoot(),
                                   "Please Copy Likee link",
                                   Snackbar.LENGTH_LONG)
                    .show();

            LoadInfoFragment.getBinding(fragment).linkInput.requestFocus();
        }
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
}
