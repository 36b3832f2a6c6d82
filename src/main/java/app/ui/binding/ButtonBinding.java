/*
 * Binds a layout rooted in a ConstraintLayout and passes its base only the root view. The
 * constructor tags the root and marks one pending change under this object's lock.
 * executeBindings() clears that change under the same lock that hasPendingBindings() reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonBinding extends FragmentHostBindingBase {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131362405, 1);
        ButtonBinding.VIEWS_WITH_IDS.put(2131361999, 2);
    }

    public ButtonBinding(final View view) {
        // 3 covers slot 0 for the root plus the two mapped slots 1 and 2.
        this(view, h0.e_2.R(view, 3, ButtonBinding.VIEWS_WITH_IDS));
    }

    private ButtonBinding(final View view, final Object[] bindings) {
        // Unlike the sibling bindings, no child views are passed up; only bindings[0] is read, for
        // the root.
        super(view, 0, null);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // hasPendingBindings() returns true from here until executeBindings() sets the flags to 0.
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
