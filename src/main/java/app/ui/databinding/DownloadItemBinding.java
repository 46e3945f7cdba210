/*
 * Base binding for a download list item that has buttons, images, progress bars and labels. The
 * constructor accepts twelve views from its subclass but passes only the component, the root and
 * the field count to ViewDataBinding, so no view is stored as a field.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DownloadItemBinding extends ViewDataBinding {

    public DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, Button actionButton, ImageView playVideoButton, ImageView imageOn,
            LinearLayout adLayout, LinearLayout buttonsLayout, RelativeLayout downloadLayout,
            RelativeLayout layimg, ProgressBar progressPercentage, ProgressBar progressSize,
            TextView progressText, TextView sizeText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
