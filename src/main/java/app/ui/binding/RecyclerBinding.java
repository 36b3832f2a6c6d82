/*
 * Binds a ConstraintLayout holding a RecyclerView and a TextView to RecyclerBindingBase, using
 * slots 2 and 1 of the array built over VIEWS_WITH_IDS. It then marks a pending change, which
 * executeBindings() clears under the same lock hasPendingBindings() reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding extends RecyclerBindingBase {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131362957, 1);
        RecyclerBinding.VIEWS_WITH_IDS.put(2131362664, 2);
    }

    public RecyclerBinding(final View view) {
        // 3 is slot 0 for the root plus the two mapped slots.
        this(view, h0.e_2.R(view, 3, RecyclerBinding.VIEWS_WITH_IDS));
    }

    private RecyclerBinding(final View view, final Object[] bindings) {
        // The RecyclerView, slot 2, is passed before the TextView in slot 1.
        super(view, (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // hasPendingBindings() stays true from here until executeBindings() sets the flags to 0.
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
