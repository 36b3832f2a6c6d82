package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

/**
 * Base for a card form with a title, a checkbox, three inputs, three drop-downs and three input
 * layouts. Every field is final, set once here and stored as given, with no null checks.
 */
public abstract class AccountSettingsBase
extends BindingBase {

	public final com.google.android.material.button.MaterialButton button;
	public final com.google.android.material.checkbox.MaterialCheckBox checkBox;
	/**
	 * The numbered names follow argument position, not view ids. In RegistrationFormBinding,
	 * dropdownFirst gets input_3 and dropdownThird gets input_9.
	 */
	public final android.widget.AutoCompleteTextView dropdownFirst;
	public final com.google.android.material.textfield.TextInputEditText inputFirst;
	public final android.widget.AutoCompleteTextView dropdownSecond;
	public final android.widget.AutoCompleteTextView dropdownThird;
	public final com.google.android.material.textfield.TextInputEditText inputSecond;
	public final com.google.android.material.textfield.TextInputEditText inputThird;
	public final com.google.android.material.card.MaterialCardView cardView;
	public final com.google.android.material.textfield.TextInputLayout layoutFirst;
	public final com.google.android.material.textfield.TextInputLayout layoutSecond;
	public final com.google.android.material.textfield.TextInputLayout layoutThird;
	public final android.widget.TextView titleView;

	/**
	 * Neighbouring parameters share a type, so a swapped argument still compiles. The subclass
	 * call alone decides which view lands in which field.
	 */
	public AccountSettingsBase(final View rootView, final com.google.android.material.button.MaterialButton button, final com.google.android.material.checkbox.MaterialCheckBox checkBox, final android.widget.AutoCompleteTextView dropdownFirst, final com.google.android.material.textfield.TextInputEditText inputFirst, final android.widget.AutoCompleteTextView dropdownSecond, final android.widget.AutoCompleteTextView dropdownThird, final com.google.android.material.textfield.TextInputEditText inputSecond, final com.google.android.material.textfield.TextInputEditText inputThird, final com.google.android.material.card.MaterialCardView cardView, final com.google.android.material.textfield.TextInputLayout layoutFirst, final com.google.android.material.textfield.TextInputLayout layoutSecond, final com.google.android.material.textfield.TextInputLayout layoutThird, final android.widget.TextView titleView) {
		super(rootView, 0, null);
		this.button = button;
		this.checkBox = checkBox;
		this.dropdownFirst = dropdownFirst;
		this.inputFirst = inputFirst;
		this.dropdownSecond = dropdownSecond;
		this.dropdownThird = dropdownThird;
		this.inputSecond = inputSecond;
		this.inputThird = inputThird;
		this.cardView = cardView;
		this.layoutFirst = layoutFirst;
		this.layoutSecond = layoutSecond;
		this.layoutThird = layoutThird;
		this.titleView = titleView;
	}

}
