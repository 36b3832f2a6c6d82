/*
 * Concrete binding for the monthly statement fragment. The public constructor maps the layout into
 * a six-slot array. The private one hands slots 1 to 5 to the superclass, tags the root and
 * requests a first rebind. There are no variables to bind, so executeBindings only clears the
 * pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrerel.easyaccountskt.R;

/**
 * Binds layout/fragment_account_monthly_statement_0: the root and 5 mapped views.
 */
public final class FragmentAccountMonthlyStatementBinding extends DailySummaryBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.statement_closing_text, 1);
        sViewIds.put(R.id.statement_credit_text, 2);
        sViewIds.put(R.id.statement_debit_text, 3);
        sViewIds.put(R.id.statement_opening_text, 4);
        sViewIds.put(R.id.statement_recycler_view, 5);
    }

    public long mDirtyFlags = -1;

    public FragmentAccountMonthlyStatementBinding(View view) {
        this(view, mapBindings(view, 6, sViewIds));
    }

    private FragmentAccountMonthlyStatementBinding(View view, Object[] bindings) {
        // Slots follow sViewIds: 1 is the closing text, 2 credit, 3 debit, 4 opening and 5 the
        // list; slot 0 is the root.
        super(view, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // This is set under the same lock that hasPendingBindings reads, so it reports true until
        // executeBindings runs.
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
