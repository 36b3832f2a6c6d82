/*
 * Binds a LinearLayout of five TextViews, read from slots 1 to 5 of the array built over
 * VIEWS_WITH_IDS, to the fields of FiveTextBindingBase. The constructor then sets a pending change
 * that executeBindings() clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FiveTextBinding extends FiveTextBindingBase {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131362967, 1);
        FiveTextBinding.VIEWS_WITH_IDS.put(2131362972, 2);
        FiveTextBinding.VIEWS_WITH_IDS.put(2131362920, 3);
        FiveTextBinding.VIEWS_WITH_IDS.put(2131362927, 4);
        FiveTextBinding.VIEWS_WITH_IDS.put(2131362908, 5);
    }

    public FiveTextBinding(final View view) {
        // 6 covers the LinearLayout root in slot 0 and the five text slots.
        this(view, h0.e_2.R(view, 6, FiveTextBinding.VIEWS_WITH_IDS));
    }

    private FiveTextBinding(final View view, final Object[] bindings) {
        // Slot 5 becomes firstText and slot 3 secondText, then slot 4 thirdText; slots 1 and 2 go
        // last, as fourthText and fifthText.
        super(view, (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Left at 1 until executeBindings() clears it, so hasPendingBindings() reports a pending change right after construction.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flags count as pending.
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
