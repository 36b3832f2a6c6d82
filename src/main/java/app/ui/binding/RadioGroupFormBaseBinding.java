/*
 * Keeps the sales-tax calculator's views as final fields so screen code reads them without
 * lookups. A concrete subclass passes the root and seven views in field order. The constructor
 * stores each one once and gives the root to the base with zero local fields and no binding
 * component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Sales-tax calculator: amount and rate inputs, the inclusive/exclusive choice and the three results.
 */
public abstract class RadioGroupFormBaseBinding extends h0.e_2 {
    public final TextInputEditText editTextAmountSTC;
    public final TextInputEditText editTextTaxRateSTC;
    public final MaterialRadioButton fromTotalOption;
    public final RadioGroup radioGroup;
    public final TextView amountText;
    public final TextView totalAmountText;
    public final TextView totalTaxText;

    /**
     * The three result TextViews come last and share a type, so a swapped pair still compiles and
     * would show the tax where the total belongs.
     */
    public RadioGroupFormBaseBinding(View root, TextInputEditText editTextAmountSTC, TextInputEditText editTextTaxRateSTC, MaterialRadioButton fromTotalOption, RadioGroup radioGroup, TextView amountText, TextView totalAmountText, TextView totalTaxText) {
        super(root, 0, null);
        this.editTextAmountSTC = editTextAmountSTC;
        this.editTextTaxRateSTC = editTextTaxRateSTC;
        this.fromTotalOption = fromTotalOption;
        this.radioGroup = radioGroup;
        this.amountText = amountText;
        this.totalAmountText = totalAmountText;
        this.totalTaxText = totalTaxText;
    }
}
