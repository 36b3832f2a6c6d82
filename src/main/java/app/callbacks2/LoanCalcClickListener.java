/*
 * Click handler for LoanCalculatorActivity whose action is fixed by the type given at
 * construction. Type 0 opens a date picker that reports through DateSetHandler. Type 1 opens an
 * EMI-date dialog whose OK button goes to ClickHandler. Any other type drops all rate changes and
 * extra payments, then recalculates the schedule.
 */
package app.callbacks2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.NumberPicker;

import io.streams.ReaderWriterHandler;

import com.pelrerel.easyaccountskt.view.LoanCalculatorActivity;

import java.util.Calendar;

public final class LoanCalcClickListener implements View.OnClickListener {
    public final int type;
    public final LoanCalculatorActivity activity;

    public LoanCalcClickListener(LoanCalculatorActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoanCalculatorActivity host = this.activity;
        switch(this.type) {
            case 0:
                int flag = LoanCalculatorActivity.defaultValue;
                Calendar calendar = Calendar.getInstance();
                // calendar holds the current time, so the picker opens on today's year, month and
                // day.
                LoanCalculatorActivity target = this.activity;
                (new DatePickerDialog(target, new DateSetHandler(target), calendar.get(1), calendar.get(2), calendar.get(5))).show();
                break;
            case 1:
                flag = LoanCalculatorActivity.defaultValue;
                NumberPicker picker = new NumberPicker(host);
                // The picker offers days 1 to 28, each of which exists in every month.
                picker.setMinValue(1);
                picker.setMaxValue(28);
                ReaderWriterHandler builder = new ReaderWriterHandler(host);
                dialog.AlertParams params = (dialog.AlertParams)builder.payload;
                params.title = "Select EMI Date";
                params.view = picker;
                builder.setPositiveButton("OK", new ClickHandler(0, host, picker));
                builder.setNegativeButton("Cancel", null);
                builder.createDialog().show();
                break;
            default:
                // Both lists are cleared before calculateLoanSchedule, so the rebuilt schedule
                // carries none of the user-added adjustments.
                host.interestRateChangeMonths.clear();
                host.extraPayments.clear();
                host.calculateLoanSchedule();
        }

    }
}
