/*
 * Wraps a two-slot array from R: slot 1 must be a RecyclerView and slot 0 a ConstraintLayout whose
 * tag is cleared. No view is stored in a field. dirtyFlags, guarded by the object's lock, is the
 * only state it adds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListOnlyBinding extends FragmentHostBindingBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ListOnlyBinding(View root) {
        this(root, R(root, 2, VIEW_INDEXES));
    }

    private ListOnlyBinding(View root, Object[] bindings) {
        // The superclass receives only root, 0 and null, so callers cannot reach the list through
        // a field of this binding.
        super(root, 0, null);
        // The list view is only type-checked
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        S();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // View ids mapped to their positions in the bindings array
    static {
        // The single entry maps slot 1; slot 0 has no id.
        VIEW_INDEXES.put(2131362656, 1);
    }
}
