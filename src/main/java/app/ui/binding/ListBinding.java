/*
 * Binds a ConstraintLayout screen with two MaterialButtons, a LinearLayout, a RecyclerView and
 * five TextViews to ActivityGroupSummaryBinding, reading each from its slot in the array built
 * over VIEWS_WITH_IDS. The constructor then sets one pending-change bit, which
 * hasPendingBindings() and executeBindings() read and clear under this object's monitor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ListBinding extends ActivityGroupSummaryBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131362914, 1);
        ListBinding.VIEWS_WITH_IDS.put(2131362650, 2);
        ListBinding.VIEWS_WITH_IDS.put(2131362437, 3);
        ListBinding.VIEWS_WITH_IDS.put(2131362878, 4);
        ListBinding.VIEWS_WITH_IDS.put(2131362882, 5);
        ListBinding.VIEWS_WITH_IDS.put(2131362899, 6);
        ListBinding.VIEWS_WITH_IDS.put(2131362912, 7);
        ListBinding.VIEWS_WITH_IDS.put(2131362913, 8);
        ListBinding.VIEWS_WITH_IDS.put(2131362416, 9);
        ListBinding.VIEWS_WITH_IDS.put(2131361977, 10);
        ListBinding.VIEWS_WITH_IDS.put(2131362036, 11);
    }

    public ListBinding(final View view) {
        // 12 is slot 0 for the root plus the eleven mapped slots; slot 11 is the highest read.
        this(view, h0.e_2.R(view, 12, ListBinding.VIEWS_WITH_IDS));
    }

    private ListBinding(final View view, final Object[] bindings) {
        // The buttons come from the last two slots, 10 and 11; slot 1's TextView is passed last
        // although it has the lowest index.
        super(view, (MaterialButton) bindings[10], (MaterialButton) bindings[11], (LinearLayout) bindings[9], (RecyclerView) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Held at 1 under the lock hasPendingBindings() and executeBindings() share, so hasPendingBindings() returns true until executeBindings() resets it.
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
            // Resets the whole long, so every pending bit is dropped at once.
            this.dirtyFlags = 0L;
        }
    }

}
