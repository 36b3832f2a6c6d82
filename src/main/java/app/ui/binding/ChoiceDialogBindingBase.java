/*
 * Wraps the transaction filter's views as final fields set once by the constructor; the class
 * itself reads no dates or check states.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Transaction filter: start and end date, financial year, and the two type check boxes.
 */
public abstract class ChoiceDialogBindingBase extends h0.e_2 {
    public final MaterialButton endDateView;
    public final MaterialButton financialYearButton;
    public final MaterialButton startDateView;
    public final CheckBox typeOneCheckBox;
    public final CheckBox typeTwoCheckBox;
    public final LinearLayout typesGroup;

    /**
     * The end date comes before the financial year and the start date, and both date views are
     * MaterialButtons, so swapping them still compiles and binds the wrong button.
     */
    public ChoiceDialogBindingBase(View root, MaterialButton endDateView, MaterialButton financialYearButton, MaterialButton startDateView, CheckBox typeOneCheckBox, CheckBox typeTwoCheckBox, LinearLayout typesGroup) {
        super(root, 0, null);
        this.endDateView = endDateView;
        this.financialYearButton = financialYearButton;
        this.startDateView = startDateView;
        this.typeOneCheckBox = typeOneCheckBox;
        this.typeTwoCheckBox = typeTwoCheckBox;
        this.typesGroup = typesGroup;
    }
}
