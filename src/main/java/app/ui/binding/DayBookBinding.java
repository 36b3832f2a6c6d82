/*
 * Keeps the day book's views as final fields so screen code reads them without lookups. A concrete
 * subclass passes the root and seven views, and each is stored once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Day book: action image, the entries list, the closing balance and the day totals.
 */
public abstract class DayBookBinding extends h0.e_2 {
    public final ImageView actionButton;
    public final ImageView dateImage;
    public final RecyclerView recyclerView;
    public final TextView closingBalanceView;
    public final TextView creditTotalView;
    public final TextView debitTotalView;
    public final TextView dateView;

    /**
     * Parameters follow the field order. The four TextViews share a type, so swapped arguments
     * still compile and would put the credit total where the debit total belongs.
     */
    public DayBookBinding(View root, ImageView actionButton, ImageView dateImage, RecyclerView recyclerView, TextView closingBalanceView, TextView creditTotalView, TextView debitTotalView, TextView dateView) {
        super(root, 0, null);
        this.actionButton = actionButton;
        this.dateImage = dateImage;
        this.recyclerView = recyclerView;
        this.closingBalanceView = closingBalanceView;
        this.creditTotalView = creditTotalView;
        this.debitTotalView = debitTotalView;
        this.dateView = dateView;
    }
}
