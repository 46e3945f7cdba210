/*
 * Concrete binding for the download screen. viewIndexMap assigns each id a slot, mapBindings fills
 * a twenty-slot array from the root, and the private constructor casts the slots into the
 * superclass's parameter order. It then keeps the root RelativeLayout, tags the root with this
 * binding and calls markDirty, which sets dirtyFlags under the lock and requests a rebind.
 * executeBindings later clears the flags under the same lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.TikTok.downloader.zn.R;
import com.appnext.nativeads.designed_native_ads.views.AppnextDesignedNativeAdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DownloadScreenBindingImpl extends DownloadScreenBinding {

    /**
     * Nineteen ids fill slots 1 to 19 after the root at slot 0. For example, R.id.btnDownloadedd
     * is slot 14 and becomes downloadButton.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.lay100, 1);
        viewIndexMap.put(R.id.designed_native_ads, 2);
        viewIndexMap.put(R.id.textView24, 3);
        viewIndexMap.put(R.id.layADS, 4);
        viewIndexMap.put(R.id.layPast, 5);
        viewIndexMap.put(R.id.btnPasteLink, 6);
        viewIndexMap.put(R.id.edtLay, 7);
        viewIndexMap.put(R.id.editLink, 8);
        viewIndexMap.put(R.id.btnSearch, 9);
        viewIndexMap.put(R.id.prgrssBarOne, 10);
        viewIndexMap.put(R.id.txvProgressOne, 11);
        viewIndexMap.put(R.id.swhShowNotif, 12);
        viewIndexMap.put(R.id.swhAutoDown, 13);
        viewIndexMap.put(R.id.btnDownloadedd, 14);
        viewIndexMap.put(R.id.lay11, 15);
        viewIndexMap.put(R.id.textView, 16);
        viewIndexMap.put(R.id.layADS_old, 17);
        viewIndexMap.put(R.id.webbb, 18);
        viewIndexMap.put(R.id.textView2, 19);
    }

    /**
     * Held by this class because the superclass has no field for the root view.
     */
    public final RelativeLayout rootLayout;

    /**
     * Starts with every bit set. It is 1 once construction finishes and 0 after executeBindings.
     */
    public long dirtyFlags = -1L;

    public DownloadScreenBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root));
    }

    private DownloadScreenBindingImpl(DataBindingComponent bindings, View root, Object[] views) {
        // swhShowNotif is slot 12 and swhAutoDown is slot 13, and the call passes 13 before 12
        // because the superclass takes autoDownSwitch first. editLink (slot 8) becomes linkInput,
        // and its wrapper edtLay (slot 7) becomes the TextInputLayout.
        super(bindings, root, 0, (Button) views[14], (ImageView) views[6], (Button) views[9], (AppnextDesignedNativeAdView) views[2], (TextInputEditText) views[8], (TextInputLayout) views[7], (LinearLayout) views[1], (LinearLayout) views[15], (LinearLayout) views[4], (LinearLayout) views[17], (LinearLayout) views[5], (ProgressBar) views[10], (Switch) views[13], (Switch) views[12], (TextView) views[16], (TextView) views[19], (TextView) views[3], (TextView) views[11], (WebView) views[18]);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        // Stores this binding under the library's data binding key, which is separate from the
        // plain tag cleared above.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirty();
    }

    /**
     * Takes and clears all flags in one locked step, so hasPendingBindings() reports false until
     * markDirty runs again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards the writes, so a caller never sees a partly
        // written long value.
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
        // 20 slots: the root plus the nineteen mapped ids.
        return ViewDataBinding.mapBindings(bindings, root, 20, viewIndexMap);
    }
}
