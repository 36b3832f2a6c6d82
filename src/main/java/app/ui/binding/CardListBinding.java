/*
 * Wraps a layout whose root is a ScrollView, casting twenty-four of its twenty-nine mapped views
 * into the superclass constructor: TextViews, MaterialButtons, a LinearLayout, a LineChart, a
 * RecyclerView and two ImageViews. The public constructor builds the slot array from
 * VIEWS_WITH_IDS; the private one casts the slots, tags the root and sets a pending change.
 * hasPendingBindings() and executeBindings() share dirtyFlags under this object's monitor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;

public final class CardListBinding extends DashboardBinding2 {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Pending-change bits; any nonzero value makes hasPendingBindings() return true, and executeBindings() resets it to 0.
     */
    public long dirtyFlags;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131362911, 1);
        CardListBinding.VIEWS_WITH_IDS.put(2131362102, 2);
        CardListBinding.VIEWS_WITH_IDS.put(2131362539, 3);
        CardListBinding.VIEWS_WITH_IDS.put(2131362413, 4);
        CardListBinding.VIEWS_WITH_IDS.put(2131362446, 5);
        CardListBinding.VIEWS_WITH_IDS.put(2131362149, 6);
        CardListBinding.VIEWS_WITH_IDS.put(2131362170, 7);
        CardListBinding.VIEWS_WITH_IDS.put(2131363060, 8);
        CardListBinding.VIEWS_WITH_IDS.put(2131361793, 9);
        CardListBinding.VIEWS_WITH_IDS.put(2131361794, 10);
        CardListBinding.VIEWS_WITH_IDS.put(2131362447, 11);
        CardListBinding.VIEWS_WITH_IDS.put(2131362540, 12);
        CardListBinding.VIEWS_WITH_IDS.put(2131362444, 13);
        CardListBinding.VIEWS_WITH_IDS.put(2131363061, 14);
        CardListBinding.VIEWS_WITH_IDS.put(2131361813, 15);
        CardListBinding.VIEWS_WITH_IDS.put(2131361810, 16);
        CardListBinding.VIEWS_WITH_IDS.put(2131363068, 17);
        CardListBinding.VIEWS_WITH_IDS.put(2131361920, 18);
        CardListBinding.VIEWS_WITH_IDS.put(2131361906, 19);
        CardListBinding.VIEWS_WITH_IDS.put(2131362334, 20);
        CardListBinding.VIEWS_WITH_IDS.put(2131362280, 21);
        CardListBinding.VIEWS_WITH_IDS.put(2131362022, 22);
        CardListBinding.VIEWS_WITH_IDS.put(2131362049, 23);
        CardListBinding.VIEWS_WITH_IDS.put(2131362008, 24);
        CardListBinding.VIEWS_WITH_IDS.put(2131362025, 25);
        CardListBinding.VIEWS_WITH_IDS.put(2131361993, 26);
        CardListBinding.VIEWS_WITH_IDS.put(2131361799, 27);
        CardListBinding.VIEWS_WITH_IDS.put(2131361798, 28);
        CardListBinding.VIEWS_WITH_IDS.put(2131362134, 29);
    }

    public CardListBinding(final View view) {
        // 30 is slot 0 for the ScrollView root plus the twenty-nine slots mapped above; the
        // highest read is bindings[29].
        this(view, h0.e_2.R(view, 30, CardListBinding.VIEWS_WITH_IDS));
    }

    private CardListBinding(final View view, final Object[] bindings) {
        // The argument order follows the superclass, not the slot numbers: it starts with slots 9
        // and 10, then 28 and 27 in falling order; slot 4 is the LineChart and slot 13 the
        // RecyclerView. Adding a view means adding its id to VIEWS_WITH_IDS, raising the array
        // count above, and inserting the cast at the matching parameter position.
        super(view, (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[28], (TextView) bindings[27], (TextView) bindings[16], (TextView) bindings[15], (LinearLayout) bindings[19], (MaterialButton) bindings[26], (MaterialButton) bindings[24], (MaterialButton) bindings[22], (MaterialButton) bindings[25], (MaterialButton) bindings[23], (TextView) bindings[29], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[20], (LineChart) bindings[4], (RecyclerView) bindings[13], (ImageView) bindings[3], (ImageView) bindings[12], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[17]);
        this.dirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(view);
        // Narrowed from all bits (-1) to the single bit 1 under the lock hasPendingBindings() and executeBindings() share, so hasPendingBindings()
        // stays true until executeBindings() clears it.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A single check of the whole long: any set bit, whatever its position, reports
            // pending.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing runs under the lock, so a concurrent hasPendingBindings() sees either the
            // old flags or 0, never a half-written long.
            this.dirtyFlags = 0L;
        }
    }
}
