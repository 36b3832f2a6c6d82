package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

public abstract class PasswordFormBase
extends BindingBase {
	
	public final com.google.android.material.button.MaterialButton button;
	public final com.google.android.material.textfield.TextInputEditText inputField;
	public final android.widget.AutoCompleteTextView dropdown;

	/**
	 * The parameter named input is stored in inputField. The input and dropdown parameters differ
	 * in type, so swapping them fails to compile.
	 */
	public PasswordFormBase(final View rootView, final com.google.android.material.button.MaterialButton button, final com.google.android.material.textfield.TextInputEditText input, final android.widget.AutoCompleteTextView dropdown) {
		super(rootView, 0, null);
		this.button = button;
		this.inputField = input;
		this.dropdown = dropdown;
	}

}
