/*
 * Gives typed access to the daily summary screen's views, using the id table below to collect them
 * from the inflated tree. The public constructor builds a slot array with mapBindings and passes
 * it on. The private constructor casts each slot to its widget type and hands it to the superclass
 * constructor. It binds no variables, so its only state is a dirty flag: the constructor raises
 * it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

import com.pelrerel.easyaccountskt.R;

import databinding.DailySummaryBinding;

/**
 * Binds layout/activity_daily_summary_0: the root and 14 mapped views.
 */
public final class ActivityDailySummaryBinding extends DailySummaryBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so the ids take 1 to 14, and the casts in the private constructor rely on these exact
     * numbers: daily_progress_bar is 12, so bindings[12] is cast to ProgressBar.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.daily_ad_view, 1);
        sViewIds.put(R.id.daily_add_transaction_button, 2);
        sViewIds.put(R.id.daily_checklist_button, 3);
        sViewIds.put(R.id.daily_closing_balance_text, 4);
        sViewIds.put(R.id.daily_credit_total, 5);
        sViewIds.put(R.id.daily_debit_total, 6);
        sViewIds.put(R.id.daily_export_button, 7);
        sViewIds.put(R.id.daily_extra_layout, 8);
        sViewIds.put(R.id.daily_next_button, 9);
        sViewIds.put(R.id.daily_opening_balance_view, 10);
        sViewIds.put(R.id.daily_previous_button, 11);
        sViewIds.put(R.id.daily_progress_bar, 12);
        sViewIds.put(R.id.daily_recycler_view, 13);
        sViewIds.put(R.id.daily_summary_layout, 14);
    }

    /**
     * Starts at -1 and becomes 1 in the constructor; any nonzero value makes hasPendingBindings
     * return true.
     */
    public long mDirtyFlags = -1;

    public ActivityDailySummaryBinding(View view) {
        // Asks for 15 slots: the root plus the 14 ids in sViewIds.
        this(view, mapBindings(view, 15, sViewIds));
    }

    private ActivityDailySummaryBinding(View view, Object[] bindings) {
        super(view, (AdView) bindings[1], (MaterialButton) bindings[2], (MaterialButton) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (MaterialButton) bindings[7], (LinearLayout) bindings[8], (MaterialButton) bindings[9], (TextView) bindings[10], (MaterialButton) bindings[11], (ProgressBar) bindings[12], (RecyclerView) bindings[13], (LinearLayout) bindings[14]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Raising the flag under the instance lock before requestRebind means hasPendingBindings
        // reports true until executeBindings clears it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // With no variables to bind, the only work is clearing the flag under the same lock that
        // hasPendingBindings reads it with.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
