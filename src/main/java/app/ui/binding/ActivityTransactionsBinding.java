/*
 * Carries the all-transactions screen's views as final fields set straight from the constructor;
 * the binding changes nothing itself and only gives callers typed handles.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/**
 * All-transactions screen: banner ad, the list, and the credit and debit labels and totals.
 */
public abstract class ActivityTransactionsBinding extends h0.e_2 {
    public final AdView adView;
    public final RecyclerView recyclerView;
    public final TextView creditLabel;
    public final TextView creditTotal;
    public final TextView debitLabel;
    public final TextView debitTotal;

    /**
     * Arguments are kept in the order given, each label before its total. Swapping two TextView
     * arguments still compiles but binds the wrong views.
     */
    public ActivityTransactionsBinding(View root, AdView adView, RecyclerView recyclerView, TextView creditLabel, TextView creditTotal, TextView debitLabel, TextView debitTotal) {
        super(root, 0, null);
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.creditLabel = creditLabel;
        this.creditTotal = creditTotal;
        this.debitLabel = debitLabel;
        this.debitTotal = debitTotal;
    }
}
