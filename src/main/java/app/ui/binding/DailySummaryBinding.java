/*
 * Keeps a monthly statement page's five views as final fields, set once in the constructor for
 * whoever fills in the balances and the list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Monthly statement page: opening, credit, debit and closing texts and the entries list.
 */
public abstract class DailySummaryBinding extends h0.e_2 {
    public final TextView closingText;
    public final TextView creditText;
    public final TextView debitText;
    public final TextView openingText;
    public final RecyclerView recyclerView;

    /**
     * Parameters run closing, credit, debit, opening, so an opening view passed first would land
     * in closingText without a compile error.
     */
    public DailySummaryBinding(View root, TextView closingText, TextView creditText, TextView debitText, TextView openingText, RecyclerView recyclerView) {
        super(root, 0, null);
        this.closingText = closingText;
        this.creditText = creditText;
        this.debitText = debitText;
        this.openingText = openingText;
        this.recyclerView = recyclerView;
    }
}
