/*
 * Wraps a 12-slot array from R. Two MaterialButtons and four TextViews go to BaseSummaryBinding, a
 * LinearLayout and four more TextViews are only cast, and slot 0 is a ConstraintLayout whose tag
 * is cleared. dirtyFlags is set to 1 before S(), zeroed by executeBindings(), and read by
 * hasPendingBindings() under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class SummaryItemBinding extends BaseSummaryBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long dirtyFlags = -1L;

    public SummaryItemBinding(View root) {
        this(root, R(root, 12, VIEW_INDEXES));
    }

    private SummaryItemBinding(View root, Object[] bindings) {
        // The buttons come from slots 10 and 11, and the TextViews from 3, 9, 2 and 4 in that
        // order. Slots 5 to 8 also hold TextViews, so a wrong index here still passes the cast.
        super(root,
                ((MaterialButton) bindings[10]),
                ((MaterialButton) bindings[11]),
                ((TextView) bindings[3]),
                ((TextView) bindings[9]),
                ((TextView) bindings[2]),
                ((TextView) bindings[4]));
        // The remaining views are only type-checked
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        TextView firstLabel = (TextView) bindings[7];
        TextView secondLabel = (TextView) bindings[6];
        TextView thirdLabel = (TextView) bindings[8];
        TextView fourthLabel = (TextView) bindings[5];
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
        // The id at slot 9 is the one SettingsScreenBinding maps to slot 27; positions belong to
        // each layout, not to the id.
        VIEW_INDEXES.put(2131362415, 1);
        VIEW_INDEXES.put(2131362888, 2);
        VIEW_INDEXES.put(2131362859, 3);
        VIEW_INDEXES.put(2131362903, 4);
        VIEW_INDEXES.put(2131362925, 5);
        VIEW_INDEXES.put(2131362922, 6);
        VIEW_INDEXES.put(2131362921, 7);
        VIEW_INDEXES.put(2131362923, 8);
        VIEW_INDEXES.put(2131362862, 9);
        VIEW_INDEXES.put(2131362010, 10);
        VIEW_INDEXES.put(2131362012, 11);
    }
}
