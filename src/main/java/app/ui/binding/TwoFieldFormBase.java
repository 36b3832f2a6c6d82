/*
 * Holds final references to a button and two TextInputEditTexts. Both inputs share a type, so
 * which view becomes firstInput or secondInput depends only on argument order in the subclass
 * call.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

public abstract class TwoFieldFormBase
extends BindingBase {

	public final com.google.android.material.button.MaterialButton button;
	public final com.google.android.material.textfield.TextInputEditText firstInput;
	public final com.google.android.material.textfield.TextInputEditText secondInput;

	public TwoFieldFormBase(final View rootView, final com.google.android.material.button.MaterialButton button, final com.google.android.material.textfield.TextInputEditText firstInput, final com.google.android.material.textfield.TextInputEditText secondInput) {
		super(rootView, 0, null);
		this.button = button;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
	}

}
