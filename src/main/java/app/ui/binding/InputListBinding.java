/*
 * Binds a ConstraintLayout screen to InputBindingBase by casting four slots of the array built
 * over VIEWS_WITH_IDS: an edit text, its layout, a RecyclerView and a TextView. The constructor
 * then sets a pending change, which hasPendingBindings() reports until executeBindings() clears
 * it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputListBinding extends InputBindingBase {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131362957, 1);
        InputListBinding.VIEWS_WITH_IDS.put(2131362818, 2);
        InputListBinding.VIEWS_WITH_IDS.put(2131362222, 3);
        InputListBinding.VIEWS_WITH_IDS.put(2131362658, 4);
    }

    public InputListBinding(final View view) {
        // 5 is the root slot plus four mapped slots; bindings[4] is the highest read.
        this(view, h0.e_2.R(view, 5, InputListBinding.VIEWS_WITH_IDS));
    }

    private InputListBinding(final View view, final Object[] bindings) {
        // Slot 3 is the edit text, slot 4 the RecyclerView, slot 2 the TextInputLayout and slot 1
        // the message text, matching the base parameter order.
        super(view, (TextInputEditText) bindings[3], (RecyclerView) bindings[4], (TextInputLayout) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Held under the lock shared with hasPendingBindings() and executeBindings(); the bit stays set until executeBindings() clears it.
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
