/*
 * Keeps the loan calculator's views as final fields so screen code reads them without lookups. A
 * concrete subclass passes the root and eleven views in field order. The constructor stores each
 * one once and hands the root to the base with zero local fields and no binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/**
 * Loan calculator: banner ad, reset button, the five inputs (two open pickers when tapped), the result and the schedule.
 */
public abstract class LoanCalculatorBinding extends h0.e_2 {
    public final AdView adView;
    public final Button resetButton;
    public final EditText calculateButton;
    public final EditText clearButton;
    public final EditText interestInput;
    public final EditText monthsInput;
    public final EditText principalInput;
    public final ConstraintLayout resultLayout;
    public final RecyclerView scheduleList;
    public final TextView resultText;
    public final TextView totalText;

    /**
     * Five EditText parameters sit in a row, so swapped arguments still compile; the months value,
     * for example, could end up read from the interest box. Keep the argument order matching the
     * fields.
     */
    public LoanCalculatorBinding(View root, AdView adView, Button resetButton, EditText calculateButton, EditText clearButton, EditText interestInput, EditText monthsInput, EditText principalInput, ConstraintLayout resultLayout, RecyclerView scheduleList, TextView resultText, TextView totalText) {
        super(root, 0, null);
        this.adView = adView;
        this.resetButton = resetButton;
        this.calculateButton = calculateButton;
        this.clearButton = clearButton;
        this.interestInput = interestInput;
        this.monthsInput = monthsInput;
        this.principalInput = principalInput;
        this.resultLayout = resultLayout;
        this.scheduleList = scheduleList;
        this.resultText = resultText;
        this.totalText = totalText;
    }
}
