/*
 * Click listener that sets the calculator activity's invoiceType field to a label chosen by the
 * index fixed at construction; the clicked view plays no part.
 */
package app.callbacks2;

import android.view.View;

import com.pelrerel.easyaccountskt.view.InvoiceCalculatorActivity;

public final class InvoiceTypeClickListener implements View.OnClickListener {
    public final int type;
    public final InvoiceCalculatorActivity activity;

    public InvoiceTypeClickListener(InvoiceCalculatorActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 gives "Invoice", 1 gives "Estimate", and every other value, such as 2 or -1, falls
        // through to "Order".
        switch(this.type) {
            case 0:
                activity.invoiceType = "Invoice";
                break;
            case 1:
                activity.invoiceType = "Estimate";
                break;
            default:
                activity.invoiceType = "Order";
        }

    }
}
