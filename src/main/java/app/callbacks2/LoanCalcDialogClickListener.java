/*
 * Dialog click handler for the loan calculator's adjustment choice, and only type 0 acts. It
 * treats the host as a LoanCalculatorActivity and, depending on which entry was picked, opens a
 * second dialog asking for either a new interest rate or an extra payment amount. The entered text
 * goes to LoanInputDialogListener in mode 0 or 1, along with extraValue as the payment number the
 * change is keyed from. Any other type does nothing.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import io.streams.ReaderWriterHandler;

import com.pelrerel.easyaccountskt.view.LoanCalculatorActivity;
/* FirebaseUI internals merged into this class by the shrinker stay out of the build (see README).
import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;
*/

public final class LoanCalcDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the behavior; onClick handles only 0.
     */
    public final int type;
    public final AppCompatActivity dialogHost;
    /**
     * Payment number forwarded unchanged to LoanInputDialogListener, which stores it plus one.
     */
    public final int extraValue;

    public LoanCalcDialogClickListener(AppCompatActivity dialogHost, int extraValue, int type) {
        this.type = type;
        this.dialogHost = dialogHost;
        this.extraValue = extraValue;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int value = extraValue;
        AppCompatActivity host = dialogHost;
        switch(type) {
            case 0:
                int flag = LoanCalculatorActivity.defaultValue;
                // For type 0 the host must be a LoanCalculatorActivity, or this cast throws
                // ClassCastException.
                LoanCalculatorActivity activity = (LoanCalculatorActivity)host;
                EditText input;
                ReaderWriterHandler builder;
                dialog.AlertParams params;
                // which == 0 opens the interest-rate prompt; any other value, such as 1 or a
                // negative button constant, opens the extra-payment prompt.
                if(which == 0) {
                    input = new EditText(activity);
                    // number with decimal point
                    input.setInputType(8194);
                    input.setHint("Enter new interest rate");
                    builder = new ReaderWriterHandler(activity);
                    params = (dialog.AlertParams)builder.payload;
                    params.title = "New Interest Rate";
                    params.view = input;
                    // Mode 0 makes the listener read the text as a rate; mode 1, in the other
                    // branch, reads it as a payment amount.
                    builder.setPositiveButton("OK", new LoanInputDialogListener(input, activity, value, 0));
                    builder.setNegativeButton("Cancel", null);
                    builder.createDialog().show();
                } else {
                    input = new EditText(activity);
                    // number with decimal point
                    input.setInputType(8194);
                    input.setHint("Enter extra payment amount");
                    builder = new ReaderWriterHandler(activity);
                    params = (dialog.AlertParams)builder.payload;
                    params.title = "Extra Payment";
                    params.view = input;
                    builder.setPositiveButton("OK", new LoanInputDialogListener(input, activity, value, 1));
                    builder.setNegativeButton("Cancel", null);
                    builder.createDialog().show();
                }
                break;
            /* FirebaseUI internals merged into this class by the shrinker stay out of the build (see README).
            default:
                EmailLinkCatcherActivity.v((EmailLinkCatcherActivity)host, value, dialog, which);
            */
        }
    }
}
