/*
 * Builds a typed holder over a 15-slot array from R. Nine casts go to AllAccountsSummaryBinding,
 * five more are checked only by type, and slot 0 must be a ConstraintLayout whose tag is cleared.
 * dirtyFlags is made nonzero before S() and is read and written only under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipGroupBinding extends AllAccountsSummaryBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ChipGroupBinding(View root) {
        this(root, R(root, 15, VIEW_INDEXES));
    }

    private ChipGroupBinding(View root, Object[] bindings) {
        // The order follows the superclass's parameters, not slot order: slot 14 (a Chip) precedes
        // slot 13 (a ChipGroup), and slot 7 supplies the only RecyclerView.
        super(root,
                ((AdView) bindings[1]),
                ((Chip) bindings[14]),
                ((ChipGroup) bindings[13]),
                ((RecyclerView) bindings[7]),
                ((TextView) bindings[11]),
                ((TextView) bindings[5]),
                ((TextView) bindings[9]),
                ((TextView) bindings[6]),
                ((TextView) bindings[10]));
        // The remaining views are only type-checked
        HorizontalScrollView scrollView = (HorizontalScrollView) bindings[12];
        // Each cast throws ClassCastException if the view at that slot has another type, so a
        // layout change that alters one of these types fails at construction.
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[2];
        LinearLayout firstLayout = (LinearLayout) bindings[3];
        LinearLayout secondLayout = (LinearLayout) bindings[8];
        TextView label = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Nonzero from here on, so hasPendingBindings() returns true until executeBindings()
            // zeroes it.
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
        // Fourteen ids fill positions 1 to 14 of the 15-slot array. Slot 0 has no entry and is the
        // one cast to ConstraintLayout.
        VIEW_INDEXES.put(2131361908, 1);
        VIEW_INDEXES.put(2131362324, 2);
        VIEW_INDEXES.put(2131362428, 3);
        VIEW_INDEXES.put(2131362852, 4);
        VIEW_INDEXES.put(2131362881, 5);
        VIEW_INDEXES.put(2131362898, 6);
        VIEW_INDEXES.put(2131362654, 7);
        VIEW_INDEXES.put(2131362440, 8);
        VIEW_INDEXES.put(2131362885, 9);
        VIEW_INDEXES.put(2131362902, 10);
        VIEW_INDEXES.put(2131362863, 11);
        VIEW_INDEXES.put(2131362313, 12);
        VIEW_INDEXES.put(2131362111, 13);
        VIEW_INDEXES.put(2131362110, 14);
    }
}
