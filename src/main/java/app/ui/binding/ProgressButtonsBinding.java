/*
 * Binds a ConstraintLayout root with a progress bar, a status text, a RecyclerView, three buttons
 * and a linear layout. It passes the three buttons, the progress bar and the list to
 * ProgressButtonsBindingBase. Seven viewIds entries plus the root give an eight-slot array. The
 * private constructor casts the slots, clears and sets the root tag, and marks the binding dirty
 * until executeBindings resets the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ProgressButtonsBinding extends ProgressButtonsBindingBase  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362615, 1);
        viewIds.put(2131362918, 2);
        viewIds.put(2131362670, 3);
        viewIds.put(2131362001, 4);
        viewIds.put(2131362419, 5);
        viewIds.put(2131362003, 6);
        viewIds.put(2131362004, 7);
    }
    
    public long mDirtyFlags = -1;
    
    public ProgressButtonsBinding(View view) {
        // Eight slots: the root plus the seven viewIds entries.
        this(view, ProgressButtonsBinding.mapBindings(view, 8, viewIds));
    }

    // bindings holds the layout's views by their index in viewIds; index 0 is the root
    private ProgressButtonsBinding(View view, Object[] bindings) {
        // Slots 4, 6 and 7 become the primary, secondary and tertiary buttons, in that order. Slot
        // 5 is not among them because it holds a LinearLayout.
        super(view, (MaterialButton) bindings[4], (MaterialButton) bindings[6], (MaterialButton) bindings[7],
                (ProgressBar) bindings[1], (RecyclerView) bindings[3]);
        LinearLayout zoomableNavig = (LinearLayout) bindings[5];
        TextView authStatus = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(view);

        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No variables are bound, so clearing the flag is all this does.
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
