/*
 * Concrete binding for the coordinator-and-toolbar layout. A static table maps view ids to slots
 * in an array that mapBindings fills from the root view. The private constructor casts those slots
 * into the superclass fields, tags the root with this binding and marks it dirty so a first rebind
 * is scheduled. dirtyFlags is shared by markDirty, executeBindings and hasPendingBindings, each
 * guarded by this object's lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.TikTok.downloader.zn.R;

public class CoordinatorToolbarBindingImpl extends CoordinatorToolbarBinding {

    /**
     * Slot 0 is the root itself, so ids start at 1. For example, R.id.toolbar maps to slot 1,
     * which the constructor casts to Toolbar.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.toolbar, 1);
        viewIndexMap.put(R.id.frame_container, 2);
    }

    /**
     * Starts with every bit set until the constructor's markDirty narrows it to 1. Zero means
     * nothing is pending.
     */
    public long dirtyFlags = -1L;

    public CoordinatorToolbarBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root));
    }

    private CoordinatorToolbarBindingImpl(DataBindingComponent bindings, View root, Object[] views) {
        // The casts must agree with viewIndexMap: slot 2 becomes the FrameLayout argument and slot
        // 1 the toolbar, so a change to either side needs the other.
        super(bindings, root, 0, (CoordinatorLayout) views[0], (FrameLayout) views[2], (Toolbar) views[1]);
        this.coordinatorLayout.setTag(null);
        // The binding is stored under the library's data binding key, which is kept apart from the
        // plain tag cleared on the line above.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirty();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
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
        // The rebind is requested after the lock is released, so the lock is not held while the
        // library schedules work.
        requestRebind();
    }

    // Maps the layout's views once so the constructor can hand them to the superclass.
    protected static Object[] mapBindings(DataBindingComponent bindings, View root) {
        // 3 is the slot count: the root in slot 0 plus the two mapped ids.
        return ViewDataBinding.mapBindings(bindings, root, 3, viewIndexMap);
    }
}
