/*
 * Holds the auto-download and show-notification switches of a settings layout as final fields,
 * which the subclass sets through the constructor. The LinearLayout argument is not stored.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

public abstract class NotificationSettingsBinding extends ViewDataBinding {

    public final Switch autoDownSwitch;

    public final Switch showNotifSwitch;

    public NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layADS, Switch autoDownSwitch, Switch showNotifSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoDownSwitch = autoDownSwitch;
        this.showNotifSwitch = showNotifSwitch;
    }
}
