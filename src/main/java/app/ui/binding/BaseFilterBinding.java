/*
 * Keeps the monthly summary screen's ten views as final fields, filled once in the constructor.
 * The month list is a ViewPager2 rather than a RecyclerView, so it is driven through the pager's
 * own adapter and page APIs. The binding reads or sets nothing itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.ChipGroup;

/**
 * Monthly summary: banner ad, export button, account chips, month pager and the month totals.
 */
public abstract class BaseFilterBinding extends h0.e_2 {
    public final AdView adView;
    public final ImageView exportButton;
    public final ChipGroup customerChipGroup;
    public final LinearLayout summaryLayout;
    public final ProgressBar loadingView;
    public final ViewPager2 rvMonthList;
    public final TextView messageText;
    public final TextView creditTransactionsText;
    public final TextView debitTransactionsText;
    public final TextView totalTransactionsText;

    /**
     * The three totals texts come last, in credit, debit, total order. All three are TextViews, so
     * a wrong order still compiles and binds the wrong text.
     */
    public BaseFilterBinding(View root, AdView adView, ImageView exportButton, ChipGroup customerChipGroup, LinearLayout summaryLayout, ProgressBar loadingView, ViewPager2 rvMonthList, TextView messageText, TextView creditTransactionsText, TextView debitTransactionsText, TextView totalTransactionsText) {
        super(root, 0, null);
        this.adView = adView;
        this.exportButton = exportButton;
        this.customerChipGroup = customerChipGroup;
        this.summaryLayout = summaryLayout;
        this.loadingView = loadingView;
        this.rvMonthList = rvMonthList;
        this.messageText = messageText;
        this.creditTransactionsText = creditTransactionsText;
        this.debitTransactionsText = debitTransactionsText;
        this.totalTransactionsText = totalTransactionsText;
    }
}
