package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

/**
 * Daily summary screen: banner ad, day navigation, add/export/checklist buttons, the day's entries and the opening and closing balances.
 */
public abstract class DailySummaryBinding extends h0.e_2 {
    public final AdView adView;
    public final MaterialButton addTransactionButton;
    public final MaterialButton checklistButton;
    public final TextView closingBalanceText;
    public final TextView creditTotal;
    public final TextView debitTotal;
    public final MaterialButton exportButton;
    public final LinearLayout extraLayout;
    public final MaterialButton nextButton;
    public final TextView openingBalanceView;
    public final MaterialButton previousButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final LinearLayout summaryLayout;

    public DailySummaryBinding(View root, AdView adView, MaterialButton addTransactionButton, MaterialButton checklistButton, TextView closingBalanceText, TextView creditTotal, TextView debitTotal, MaterialButton exportButton, LinearLayout extraLayout, MaterialButton nextButton, TextView openingBalanceView, MaterialButton previousButton, ProgressBar progressBar, RecyclerView recyclerView, LinearLayout summaryLayout) {
        super(root, 0, null);
        this.adView = adView;
        this.addTransactionButton = addTransactionButton;
        this.checklistButton = checklistButton;
        this.closingBalanceText = closingBalanceText;
        this.creditTotal = creditTotal;
        this.debitTotal = debitTotal;
        this.exportButton = exportButton;
        this.extraLayout = extraLayout;
        this.nextButton = nextButton;
        this.openingBalanceView = openingBalanceView;
        this.previousButton = previousButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.summaryLayout = summaryLayout;
    }
}
