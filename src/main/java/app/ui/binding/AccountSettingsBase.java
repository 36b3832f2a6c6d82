/*
 * Holds typed references to the views of an account-style form, one final field per view, so
 * callers reach each widget without looking it up by id. A subclass finds the views and passes
 * them to the single constructor, which hands the root to BindingBase with 0 and null and then
 * stores each argument unchanged, with no null check.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

public abstract class AccountSettingsBase
extends BindingBase {

	/**
	 * All fields are final, so each reference is fixed once the constructor returns.
	 */
	public final com.google.android.material.button.MaterialButton saveButton;
	public final com.google.android.material.checkbox.MaterialCheckBox returnCheckBox;
	public final android.widget.AutoCompleteTextView accountInput;
	public final com.google.android.material.textfield.TextInputEditText commentInput;
	public final android.widget.AutoCompleteTextView dateInput;
	public final android.widget.AutoCompleteTextView nameInput;
	public final com.google.android.material.textfield.TextInputEditText quantityInput;
	public final com.google.android.material.textfield.TextInputEditText rateInput;
	public final com.google.android.material.card.MaterialCardView rootLayout;
	public final com.google.android.material.textfield.TextInputLayout nameLayout;
	public final com.google.android.material.textfield.TextInputLayout quantityLayout;
	public final com.google.android.material.textfield.TextInputLayout rateLayout;
	public final android.widget.TextView invoiceTotalText;

	/**
	 * Arguments are positional and several share a type, so the order in the subclass call decides
	 * which view lands in which field: dropdownFirst goes to accountInput, dropdownSecond to
	 * dateInput and dropdownThird to nameInput. Swapping two AutoCompleteTextView arguments would
	 * still compile and would silently swap those fields.
	 */
	public AccountSettingsBase(final View rootView, final com.google.android.material.button.MaterialButton button, final com.google.android.material.checkbox.MaterialCheckBox checkBox, final android.widget.AutoCompleteTextView dropdownFirst, final com.google.android.material.textfield.TextInputEditText inputFirst, final android.widget.AutoCompleteTextView dropdownSecond, final android.widget.AutoCompleteTextView dropdownThird, final com.google.android.material.textfield.TextInputEditText inputSecond, final com.google.android.material.textfield.TextInputEditText inputThird, final com.google.android.material.card.MaterialCardView cardView, final com.google.android.material.textfield.TextInputLayout layoutFirst, final com.google.android.material.textfield.TextInputLayout layoutSecond, final com.google.android.material.textfield.TextInputLayout layoutThird, final android.widget.TextView titleView) {
		super(rootView, 0, null);
		this.saveButton = button;
		this.returnCheckBox = checkBox;
		this.accountInput = dropdownFirst;
		this.commentInput = inputFirst;
		this.dateInput = dropdownSecond;
		this.nameInput = dropdownThird;
		this.quantityInput = inputSecond;
		this.rateInput = inputThird;
		this.rootLayout = cardView;
		this.nameLayout = layoutFirst;
		this.quantityLayout = layoutSecond;
		this.rateLayout = layoutThird;
		this.invoiceTotalText = titleView;
	}

}
