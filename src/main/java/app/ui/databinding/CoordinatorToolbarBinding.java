/*
 * Declares the view handles for a layout whose root is a coordinator layout holding a toolbar. A
 * subclass finds the views and passes them to the constructor, which keeps two of them as final
 * fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorToolbarBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;

    public final Toolbar toolbar;

    /**
     * Of the three views passed in, only coordinatorLayout and toolbar are assigned here.
     */
    public CoordinatorToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout coordinatorLayout, FrameLayout frameContainer,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }
}
