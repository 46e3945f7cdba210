/*
 * Concrete binding for the ad-bearing list layout. mapBindings fills an array of eight slots using
 * viewIndexMap, and the private constructor casts each slot to the type the superclass expects. It
 * keeps the root layout itself, tags the root with this binding and marks it dirty. dirtyFlags is
 * read and written only under this object's lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.TikTok.downloader.zn.R;
import com.appnext.nativeads.designed_native_ads.views.AppnextDesignedNativeAdView;

public class DesignedAdBindingImpl extends DesignedAdBinding {

    /**
     * Ids fill slots 1 to 7, and slot 0 is the root RelativeLayout. For example, R.id.layADS maps
     * to 4, which the constructor passes as adLayout.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.lay100, 1);
        viewIndexMap.put(R.id.designed_native_ads, 2);
        viewIndexMap.put(R.id.textView24, 3);
        viewIndexMap.put(R.id.layADS, 4);
        viewIndexMap.put(R.id.txvIsSeen, 5);
        viewIndexMap.put(R.id.recycler_view, 6);
        viewIndexMap.put(R.id.txvNodata, 7);
    }

    /**
     * Kept here because the superclass has no field for the root view.
     */
    public final RelativeLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's markDirty sets it to 1 and executeBindings
     * clears it to 0.
     */
    public long dirtyFlags = -1L;

    public DesignedAdBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root));
    }

    private DesignedAdBindingImpl(DataBindingComponent bindings, View root, Object[] views) {
        // Slots are passed in the order 2, 1, 4, 6, 3, 5, 7 to match the superclass parameters.
        // Changing one side alone either throws ClassCastException or silently swaps views of the
        // same type, such as the three TextViews.
        super(bindings, root, 0, (AppnextDesignedNativeAdView) views[2], (LinearLayout) views[1], (LinearLayout) views[4], (RecyclerView) views[6], (TextView) views[3], (TextView) views[5], (TextView) views[7]);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Construction ends with one flag bit set, so hasPendingBindings() returns true until the
        // first executeBindings().
        markDirty();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            // Clearing the flags is the whole effect of a rebind in this class.
            this.dirtyFlags = 0L;
        }
    }

    /**
     * True while any flag bit is set. executeBindings() resets the flags to zero under the same lock.
     */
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
        // The rebind is requested outside the lock, so the lock is not held while the library
        // schedules work.
        requestRebind();
    }

    // Maps the layout's views once so the constructor can hand them to the superclass.
    protected static Object[] mapBindings(DataBindingComponent bindings, View root) {
        // 8 slots: the root at 0 plus ids 1 through 7.
        return ViewDataBinding.mapBindings(bindings, root, 8, viewIndexMap);
    }
}
