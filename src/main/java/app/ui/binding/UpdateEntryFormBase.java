/*
 * Keeps the edit-entry sheet's views as final fields so the sheet's code reads and fills them
 * without lookups. A concrete subclass passes the root and six views. The constructor stores each
 * one once, with zero local fields and no binding component for the base.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Edit-entry sheet: amount, note and date inputs, the paid choice and the save button.
 */
public abstract class UpdateEntryFormBase extends h0.e_2 {
    public final MaterialButton saveTransactionButton;
    public final TextInputEditText transactionAmount;
    public final TextInputEditText transactionNote;
    public final TextInputEditText extraInput;
    public final TextInputEditText transactionDate;
    public final MaterialRadioButton paidButton;

    /**
     * Four TextInputEditText parameters run in a row, so only the argument order keeps the amount
     * out of the note or date field.
     */
    public UpdateEntryFormBase(View root, MaterialButton saveTransactionButton, TextInputEditText transactionAmount, TextInputEditText transactionNote, TextInputEditText extraInput, TextInputEditText transactionDate, MaterialRadioButton paidButton) {
        super(root, 0, null);
        this.saveTransactionButton = saveTransactionButton;
        this.transactionAmount = transactionAmount;
        this.transactionNote = transactionNote;
        this.extraInput = extraInput;
        this.transactionDate = transactionDate;
        this.paidButton = paidButton;
    }
}
