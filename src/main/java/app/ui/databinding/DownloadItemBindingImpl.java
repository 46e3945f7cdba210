/*
 * Concrete binding for a download list item. mapBindings collects thirteen slots using
 * viewIndexMap, and the private constructor casts them in the order the superclass parameters
 * need. It keeps the root RelativeLayout, tags the root with this binding and marks it dirty to
 * schedule a rebind. markDirty, executeBindings and hasPendingBindings share dirtyFlags under this
 * object's lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.TikTok.downloader.zn.R;

public class DownloadItemBindingImpl extends DownloadItemBinding {

    /**
     * Twelve ids fill slots 1 to 12 after the root at slot 0. For example, R.id.btnCancelOne is
     * slot 8 and becomes the cancelButton argument.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.laydownload, 1);
        viewIndexMap.put(R.id.layimg, 2);
        viewIndexMap.put(R.id.imageOn, 3);
        viewIndexMap.put(R.id.txvprogressBar, 4);
        viewIndexMap.put(R.id.progressBar4, 5);
        viewIndexMap.put(R.id.btnPlayVideo, 6);
        viewIndexMap.put(R.id.laybuttons, 7);
        viewIndexMap.put(R.id.btnCancelOne, 8);
        viewIndexMap.put(R.id.btnOne, 9);
        viewIndexMap.put(R.id.prgrssBarOne, 10);
        viewIndexMap.put(R.id.txvProgressOne, 11);
        viewIndexMap.put(R.id.layADS, 12);
    }

    /**
     * The root view, held here because the superclass keeps no view fields.
     */
    public final RelativeLayout rootLayout;

    /**
     * Starts with every bit set. After construction it is 1, and after executeBindings it is 0.
     */
    public long dirtyFlags = -1L;

    public DownloadItemBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root));
    }

    private DownloadItemBindingImpl(DataBindingComponent bindings, View root, Object[] views) {
        // Slot 9 (R.id.btnOne) becomes actionButton, slot 5 (R.id.progressBar4) becomes
        // progressSize and slot 10 (R.id.prgrssBarOne) becomes progressPercentage. Moving an id in
        // the map means moving its cast here too.
        super(bindings, root, 0, (Button) views[8], (Button) views[9], (ImageView) views[6], (ImageView) views[3], (LinearLayout) views[12], (LinearLayout) views[7], (RelativeLayout) views[1], (RelativeLayout) views[2], (ProgressBar) views[10], (ProgressBar) views[5], (TextView) views[11], (TextView) views[4]);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves one flag bit set, so a rebind is pending right after construction.
        markDirty();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            // The flags are taken and zeroed inside the same lock, so a markDirty racing with this
            // call is not lost halfway.
            this.dirtyFlags = 0L;
        }
    }

    /**
     * True while any flag bit remains. Only executeBindings() resets it.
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
        // Called after the lock is released, so the library schedules the rebind without holding
        // this object's monitor.
        requestRebind();
    }

    // Maps the layout's views once so the constructor can hand them to the superclass.
    protected static Object[] mapBindings(DataBindingComponent bindings, View root) {
        // 13 slots: the root plus the twelve mapped ids.
        return ViewDataBinding.mapBindings(bindings, root, 13, viewIndexMap);
    }
}
