/*
 * Click handler that fills the link field of a LoadInfoFragment from the clipboard. It uses
 * VideoUtils to read and check the text, and it reaches the fragment's views through
 * LoadInfoFragment.getBinding on each access.
 */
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

        // The clipboard is read through the fragment's host activity. The text goes unchanged to
        // isVideoLink, so the result for empty text depends on that method.
        String txt = VideoUtils.getClipboardText(
                fragment.getActivity());

        // Text that VideoUtils.isVideoLink takes replaces the input. Else the field stays, a long
        // snackbar asks for a link, and focus moves to the input so the user can paste by hand.
        if ( VideoUtils.isVideoLink(txt))
        { LoadInfoFragment.getBinding(fragment).linkInput.setText(txt); }

        else {
            Snackbar.make(
                    LoadInfoFragment.getBinding(fragment).getRoot(),
                                   "Please Copy Likee link",
                                   Snackbar.LENGTH_LONG)
                    .show();

            // Focus is requested after the snackbar is shown, and the field's current text is kept
            // as it was.
            LoadInfoFragment.getBinding(fragment).linkInput.requestFocus();
        }
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
}
