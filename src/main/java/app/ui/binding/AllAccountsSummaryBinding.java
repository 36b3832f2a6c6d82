/*
 * Holds the all-accounts summary screen's nine views, each assigned once from the constructor
 * argument of the same name and never changed afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * All-accounts summary: banner ad, filter chip group, the list, and the credit, debit and balance texts.
 */
public abstract class AllAccountsSummaryBinding extends h0.e_2 {
    public final AdView adView;
    /**
     * A Chip passed separately from chipGroup; this class neither places it in the group nor reads
     * it from there.
     */
    public final Chip addEntry;
    public final ChipGroup chipGroup;
    public final RecyclerView recycler;
    public final TextView balanceTotal;
    public final TextView creditTitle;
    public final TextView creditTotal;
    public final TextView debitTitle;
    public final TextView debitTotal;

    /**
     * Pass arguments exactly in parameter order: the five TextViews share one type, so swapping
     * any two still compiles.
     */
    public AllAccountsSummaryBinding(View root, AdView adView, Chip addEntry, ChipGroup chipGroup, RecyclerView recycler, TextView balanceTotal, TextView creditTitle, TextView creditTotal, TextView debitTitle, TextView debitTotal) {
        super(root, 0, null);
        this.adView = adView;
        this.addEntry = addEntry;
        this.chipGroup = chipGroup;
        this.recycler = recycler;
        this.balanceTotal = balanceTotal;
        this.creditTitle = creditTitle;
        this.creditTotal = creditTotal;
        this.debitTitle = debitTitle;
        this.debitTotal = debitTotal;
    }
}
