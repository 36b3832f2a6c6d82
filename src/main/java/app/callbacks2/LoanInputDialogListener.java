/*
 * Handles OK on the loan calculator's input dialogs by parsing the EditText text as a double. In
 * mode 0 the value becomes a rate entry in interestRateChangeMonths; otherwise it is stored as-is
 * in extraPayments. Both entries are keyed by paymentNumber + 1, and each is followed by
 * calculateLoanSchedule.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.widget.EditText;

import app.backup.AppHelper;

import com.pelrerel.easyaccountskt.view.LoanCalculatorActivity;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class LoanInputDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final EditText input;
    public final LoanCalculatorActivity activity;
    public final int paymentNumber;

    public LoanInputDialogListener(EditText input, LoanCalculatorActivity activity, int paymentNumber, int type) {
        this.type = type;
        this.input = input;
        this.activity = activity;
        this.paymentNumber = paymentNumber;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = type;
        int number = paymentNumber;
        LoanCalculatorActivity host = activity;
        EditText input = this.input;
        switch(kind) {
            case 0:
                int flag = LoanCalculatorActivity.defaultValue;
                // The analytics event is logged before parsing, so it is recorded even when the
                // text is not a number.
                AppHelper.logAnalyticsEvent("loanCalcRateChange");
                Double rate = StringsKt.toDoubleOrNull(input.getText().toString());
                // Empty or unparseable text yields null, which leaves the lists and the schedule
                // unchanged.
                if(rate != null) {
                    // yearly percentage to monthly fraction
                    Double monthlyRate = rate.doubleValue() / (double)12 / (double)100;
                    // Example: entering 12 with paymentNumber 5 gives 12 / 12 / 100 = 0.01, stored
                    // against payment 6.
                    host.interestRateChangeMonths.add(new Pair(Integer.valueOf(number + 1), monthlyRate));
                    host.calculateLoanSchedule();
                }
                break;
            default:
                flag = LoanCalculatorActivity.defaultValue;
                AppHelper.logAnalyticsEvent("loanCalcExtraPayment");
                Double amount = StringsKt.toDoubleOrNull(input.getText().toString());
                if(amount != null) {
                    // Same keying as the rate branch: amount 500 with paymentNumber 5 is stored as
                    // (6, 500.0).
                    host.extraPayments.add(new Pair(Integer.valueOf(number + 1), amount));
                    host.calculateLoanSchedule();
                }
        }

    }
}
