/*
 * Collects the views of a card layout (three MaterialButtons, two ImageViews and a
 * MaterialCardView) by slot from the array built over VIEWS_WITH_IDS, and passes them to the
 * superclass. The constructor then raises one pending-change bit, which executeBindings() clears;
 * hasPendingBindings() reads it under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardBinding extends ActivityHelpBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131362916, 1);
        CardBinding.VIEWS_WITH_IDS.put(2131362378, 2);
        CardBinding.VIEWS_WITH_IDS.put(2131362917, 3);
        CardBinding.VIEWS_WITH_IDS.put(2131362015, 4);
        CardBinding.VIEWS_WITH_IDS.put(2131362613, 5);
        CardBinding.VIEWS_WITH_IDS.put(2131362155, 6);
        CardBinding.VIEWS_WITH_IDS.put(2131362156, 7);
        CardBinding.VIEWS_WITH_IDS.put(2131362157, 8);
        CardBinding.VIEWS_WITH_IDS.put(2131362158, 9);
        CardBinding.VIEWS_WITH_IDS.put(2131362000, 10);
        CardBinding.VIEWS_WITH_IDS.put(2131362032, 11);
        CardBinding.VIEWS_WITH_IDS.put(2131362382, 12);
    }

    public CardBinding(final View view) {
        // 13 is the root slot plus the twelve mapped slots; slot 12 is the highest one read.
        this(view, h0.e_2.R(view, 13, CardBinding.VIEWS_WITH_IDS));
    }

    private CardBinding(final View view, final Object[] bindings) {
        // Arguments follow the superclass order: slot 10 comes first as a MaterialButton though
        // slot 4 has the lower index, and slot 5 is cast to MaterialCardView.
        super(view, (MaterialButton) bindings[10], (MaterialButton) bindings[4], (MaterialButton) bindings[11], (ImageView) bindings[2], (ImageView) bindings[12], (MaterialCardView) bindings[5]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Narrowed from all bits (-1) to 1 under the lock, so hasPendingBindings() reports a pending change until
        // executeBindings() runs.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, not just bit 1, counts as pending here.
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
