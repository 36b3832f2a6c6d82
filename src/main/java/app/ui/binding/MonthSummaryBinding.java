/*
 * Holds the month summary's recycler view; FragmentMonthlyAccountWiseSummaryBinding supplies it
 * from slot 1 of its mapped layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Month summary page: the accounts list.
 */
public abstract class MonthSummaryBinding extends h0.e_2 {
    public final RecyclerView recyclerView;

    public MonthSummaryBinding(View root, RecyclerView recyclerView) {
        super(root, 0, null);
        this.recyclerView = recyclerView;
    }
}
