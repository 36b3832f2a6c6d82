/*
 * Binds a ConstraintLayout root that holds a button and a RecyclerView, and gives both to
 * ButtonListBindingBase2. Construction maps three slots, clears the root's tag, sets the root tag
 * and marks the binding dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ButtonListBinding extends ButtonListBindingBase2  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot 1 is the RecyclerView and slot 2 the button, matching the casts in the private
        // constructor. Changing a value here means changing the cast index too.
        viewIds.put(2131362667, 1);
        viewIds.put(2131362039, 2);
    }
    
    public long mDirtyFlags = -1;
    
    public ButtonListBinding(View view) {
        this(view, ButtonListBinding.mapBindings(view, 3, viewIds));
    }

    // bindings holds the layout's views by their index in viewIds; index 0 is the root
    private ButtonListBinding(View view, Object[] bindings) {
        super(view, (MaterialButton) bindings[2], (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(view);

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
