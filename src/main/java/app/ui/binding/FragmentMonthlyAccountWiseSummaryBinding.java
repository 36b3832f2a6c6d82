/*
 * Concrete binding for the monthly account-wise summary. The layout is mapped into two slots: the
 * root in 0 and the recycler view in 1, which goes to MonthSummaryBinding. The constructor tags
 * the root with this binding and requests a first rebind. executeBindings has nothing to bind and
 * only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrerel.easyaccountskt.R;

/**
 * Binds layout/fragment_monthly_account_wise_summary_0: the root and 1 mapped views.
 */
public final class FragmentMonthlyAccountWiseSummaryBinding extends MonthSummaryBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.month_summary_recycler_view, 1);
    }

    public long mDirtyFlags = -1;

    public FragmentMonthlyAccountWiseSummaryBinding(View view) {
        this(view, mapBindings(view, 2, sViewIds));
    }

    private FragmentMonthlyAccountWiseSummaryBinding(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // A nonzero value means a rebind is pending; hasPendingBindings stays true until
        // executeBindings resets it to 0.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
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
