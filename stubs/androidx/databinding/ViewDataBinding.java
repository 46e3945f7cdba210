// Stand-in for the data binding runtime's ViewDataBinding: keeps the layout's root, maps the
// layout's views into the binding's slots by id, and runs the binding's pending work on the root's
// message queue.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Walks the tree under root and puts each view whose id viewIndexMap holds at that slot; the
     * root itself takes slot 0.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, SparseIntArray viewIndexMap) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(root, bindings, viewIndexMap);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray viewIndexMap) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Views are matched by id only, where the library also maps views by the binding tags
            // in the layout.
            int index = viewIndexMap.get(child.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            mapChildren(child, bindings, viewIndexMap);
        }
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Runs the pending bindings once the root's message queue gets to them. */
    protected void requestRebind() {
        // Each call posts its own runnable; the library keeps one pending rebind.
        root.post(new Runnable() {
            @Override
            public void run() {
                if (hasPendingBindings()) {
                    executeBindings();
                }
            }
        });
    }
}
