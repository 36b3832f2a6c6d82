/*
 * Binds a ConstraintLayout screen with two MaterialButtons, a ProgressBar, a RecyclerView and a
 * title TextView to TwoButtonBindingBase, reading each from its slot in the array built over
 * VIEWS_WITH_IDS. After the fields are set, the constructor sets a pending change that
 * executeBindings() clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ProgressListBinding extends TwoButtonBindingBase {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131362615, 1);
        ProgressListBinding.VIEWS_WITH_IDS.put(2131362947, 2);
        ProgressListBinding.VIEWS_WITH_IDS.put(2131362674, 3);
        ProgressListBinding.VIEWS_WITH_IDS.put(2131362037, 4);
        ProgressListBinding.VIEWS_WITH_IDS.put(2131362023, 5);
    }

    public ProgressListBinding(final View view) {
        // 6 is the root slot plus five mapped slots, each of which is read below.
        this(view, h0.e_2.R(view, 6, ProgressListBinding.VIEWS_WITH_IDS));
    }

    private ProgressListBinding(final View view, final Object[] bindings) {
        // Slot 5 is passed as positiveButton and slot 4 as negativeButton, so swapping these two
        // casts would swap the buttons' roles.
        super(view, (MaterialButton) bindings[5], (MaterialButton) bindings[4], (ProgressBar) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Set to 1 under the lock hasPendingBindings() and executeBindings() share; hasPendingBindings() stays true until executeBindings() runs.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

}
