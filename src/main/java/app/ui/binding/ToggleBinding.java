/*
 * Binds a ConstraintLayout screen to ToggleBindingBase by casting six of its eighteen mapped views
 * from the array built over VIEWS_WITH_IDS: an ImageView, a MaterialButton, three TextViews and a
 * MaterialButtonToggleGroup. The constructor then leaves one pending-change bit set, which
 * hasPendingBindings() reports until executeBindings() resets it under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleBinding extends ToggleBindingBase {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131361999, 1);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362374, 2);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362345, 3);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362613, 4);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362156, 5);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362157, 6);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362158, 7);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362159, 8);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362603, 9);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362560, 10);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362605, 11);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362604, 12);
        ToggleBinding.VIEWS_WITH_IDS.put(2131363001, 13);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362024, 14);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362052, 15);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362403, 16);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362000, 17);
        ToggleBinding.VIEWS_WITH_IDS.put(2131362020, 18);
    }

    public ToggleBinding(final View view) {
        // 19 is slot 0 for the root plus eighteen mapped slots; bindings[18], a TextView, is the
        // highest read.
        this(view, h0.e_2.R(view, 19, ToggleBinding.VIEWS_WITH_IDS));
    }

    private ToggleBinding(final View view, final Object[] bindings) {
        // Slots are passed in superclass order: the ImageView from slot 1, the button from slot
        // 17, TextViews from slots 18, 12 and 11, and the toggle group from slot 13.
        super(view, (ImageView) bindings[1], (MaterialButton) bindings[17], (TextView) bindings[18], (TextView) bindings[12], (TextView) bindings[11], (MaterialButtonToggleGroup) bindings[13]);
        // Every bit is set until the synchronized block below narrows the flags to 1, so hasPendingBindings()
        // returns true throughout.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // hasPendingBindings() and executeBindings() take the same lock, so they see this 1 until executeBindings() resets it.
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Tests the whole long at once; any set bit reports pending.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Within this class, clearing to 0 here is the only way back to no pending change.
            this.dirtyFlags = 0L;
        }
    }

}
