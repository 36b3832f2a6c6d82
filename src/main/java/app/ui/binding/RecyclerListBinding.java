/*
 * Binds a ConstraintLayout root that holds one RecyclerView and passes it to RecyclerBindingBase3.
 * Construction maps two slots, clears the root's tag, sets the root tag and marks the binding
 * dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding extends RecyclerBindingBase3  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362662, 1);
    }
    
    public long mDirtyFlags = -1;
    
    public RecyclerListBinding(View view) {
        // Two slots: the root at 0 and the RecyclerView at 1.
        this(view, RecyclerListBinding.mapBindings(view, 2, viewIds));
    }

    // bindings holds the layout's views by their index in viewIds; index 0 is the root
    private RecyclerListBinding(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(view);

        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag; no view is updated here.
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
