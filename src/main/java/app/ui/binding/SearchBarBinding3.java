/*
 * Wraps a five-slot array from R. The RecyclerView in slot 4 and the TextView in slot 1 go to
 * BaseListBinding, and slots 2 and 3 are only cast. It then clears slot 0's tag and sets
 * dirtyFlags nonzero before calling S().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchBarBinding3 extends BaseListBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long dirtyFlags = -1L;

    public SearchBarBinding3(View root) {
        this(root, R(root, 5, VIEW_INDEXES));
    }

    private SearchBarBinding3(View root, Object[] bindings) {
        // BaseListBinding takes the list first and the title second, the reverse of their slot
        // order.
        super(root,
                ((RecyclerView) bindings[4]),
                ((TextView) bindings[1]));
        // The remaining views are only type-checked
        TextInputEditText searchInput = (TextInputEditText) bindings[3];
        TextInputLayout searchLayout = (TextInputLayout) bindings[2];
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
        VIEW_INDEXES.put(2131362957, 1);
        VIEW_INDEXES.put(2131362818, 2);
        VIEW_INDEXES.put(2131362222, 3);
        VIEW_INDEXES.put(2131362658, 4);
    }
}
