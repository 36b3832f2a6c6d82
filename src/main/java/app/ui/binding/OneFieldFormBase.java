/*
 * Holds final references to a single MaterialButton and a single TextInputEditText, passing the
 * root view to BindingBase with 0 and null first.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

public abstract class OneFieldFormBase
extends BindingBase {

	public final com.google.android.material.button.MaterialButton button;
	public final com.google.android.material.textfield.TextInputEditText input;

	public OneFieldFormBase(final View rootView, final com.google.android.material.button.MaterialButton button, final com.google.android.material.textfield.TextInputEditText input) {
		super(rootView, 0, null);
		this.button = button;
		this.input = input;
	}

}
