/*
 * Binds a layout whose only mapped view is its ConstraintLayout root, and extends BindingBase
 * directly with no view fields. mapBindings gets a count of 1 and no id table, so the array holds
 * just the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;

public final class RootOnlyBinding extends BindingBase  {

    public long mDirtyFlags = -1;
    
    public RootOnlyBinding(View view) {
        this(view, RootOnlyBinding.mapBindings(view, 1, null));
    }

    // bindings holds only the layout's root at index 0
    private RootOnlyBinding(View view, Object[] bindings) {
        super(view, 0, null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(view);

        // Marks the binding dirty, so hasPendingBindings is true until executeBindings sets the
        // flag back to 0.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
