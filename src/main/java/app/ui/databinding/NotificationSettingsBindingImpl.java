/*
 * Concrete binding for the notification settings layout. mapBindings fills four slots using
 * viewIndexMap, and the private constructor casts them into the superclass arguments. It keeps the
 * root, tags it with this binding and marks it dirty to schedule a rebind. dirtyFlags is touched
 * only under this object's lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.TikTok.downloader.zn.R;

public class NotificationSettingsBindingImpl extends NotificationSettingsBinding {

    /**
     * swhShowNotif is slot 1 and swhAutoDown is slot 2. The constructor passes slot 2 before slot
     * 1 because the superclass takes autoDownSwitch first.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.swhShowNotif, 1);
        viewIndexMap.put(R.id.swhAutoDown, 2);
        viewIndexMap.put(R.id.layADS, 3);
    }

    /**
     * The root view, held here because the superclass has no field for it.
     */
    public final RelativeLayout rootLayout;

    /**
     * Starts with every bit set. The constructor leaves it at 1 and executeBindings at 0.
     */
    public long dirtyFlags = -1L;

    public NotificationSettingsBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root));
    }

    private NotificationSettingsBindingImpl(DataBindingComponent bindings, View root, Object[] views) {
        // Slot 3 (R.id.layADS) fills the LinearLayout parameter, and slots 2 and 1 fill the two
        // switches.
        super(bindings, root, 0, (LinearLayout) views[3], (Switch) views[2], (Switch) views[1]);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves one flag bit set, so hasPendingBindings() returns true until the first
        // executeBindings().
        markDirty();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            // Clearing the flags is all a rebind does in this class.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Requested outside the lock, so the library schedules the rebind without holding this
        // object's monitor.
        requestRebind();
    }

    // Maps the layout's views once so the constructor can hand them to the superclass.
    protected static Object[] mapBindings(DataBindingComponent bindings, View root) {
        // 4 slots: the root plus the three mapped ids.
        return ViewDataBinding.mapBindings(bindings, root, 4, viewIndexMap);
    }
}
