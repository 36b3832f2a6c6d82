/*
 * Binds a ConstraintLayout root that holds a title TextView and a RecyclerView, and hands both to
 * ListTitleBindingBase. Construction maps three slots, tags the root and marks the binding dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListTitleBinding extends ListTitleBindingBase  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362957, 1);
        viewIds.put(2131362666, 2);
    }
    
    public long mDirtyFlags = -1;
    
    public ListTitleBinding(View view) {
        // Three slots: the root plus the two viewIds entries.
        this(view, ListTitleBinding.mapBindings(view, 3, viewIds));
    }

    // bindings holds the layout's views by their index in viewIds; index 0 is the root
    private ListTitleBinding(View view, Object[] bindings) {
        // Slot 2 is the list and slot 1 the title; the base constructor takes the RecyclerView
        // first.
        super(view, (RecyclerView) bindings[2], (TextView) bindings[1]);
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
        // True from construction until executeBindings resets the flag to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
