/*
 * Gives typed access to the add-bank-account form and inflates R.layout.fragment_add_bank_account.
 * The inflate method returns whatever binding DataBindingUtil creates for that layout, so that
 * class must extend this one. Callers then read the form's views from the final fields, which the
 * constructor fills once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

import com.pelrerel.easyaccountskt.R;

/**
 * Bank account form: account name and number, bank name, two account types and a save button.
 */
public abstract class BankAccountBinding extends h0.e_2 {
    public final MaterialButton buttonSave;
    public final TextInputEditText editTextAccountName;
    public final TextInputEditText editTextAccountNumber;
    public final AutoCompleteTextView autoCompleteBankName;
    /**
     * The two account types are separate radio buttons; nothing in this class links them, so any
     * single-choice behaviour comes from how they sit in the layout.
     */
    public final MaterialRadioButton radioButtonType1;
    public final MaterialRadioButton radioButtonType2;

    public BankAccountBinding(View root, MaterialButton buttonSave, TextInputEditText editTextAccountName, TextInputEditText editTextAccountNumber, AutoCompleteTextView autoCompleteBankName, MaterialRadioButton radioButtonType1, MaterialRadioButton radioButtonType2) {
        super(root, 0, null);
        this.buttonSave = buttonSave;
        this.editTextAccountName = editTextAccountName;
        this.editTextAccountNumber = editTextAccountNumber;
        this.autoCompleteBankName = autoCompleteBankName;
        this.radioButtonType1 = radioButtonType1;
        this.radioButtonType2 = radioButtonType2;
    }

    /**
     * If attachToRoot is true, the inflated view is added to root as a child; if false, root only
     * supplies layout params.
     */
    public static BankAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_bank_account, root, attachToRoot);
    }
}
