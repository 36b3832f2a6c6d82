/*
 * Holds two MaterialButtons, a TextInputEditText and a Spinner in public final fields, and
 * inflates the fragment_interest_calculation_parameters layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingUtil;
import com.pelrerel.easyaccountskt.R;

public abstract class SpinnerFormBaseBinding extends h0.e_2 {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final TextInputEditText inputField;

  public final Spinner spinner;

  public SpinnerFormBaseBinding(View root,MaterialButton primaryButton,MaterialButton secondaryButton,TextInputEditText inputField,Spinner spinner) {
    super(root,0,null);
    this.primaryButton=primaryButton;
    this.secondaryButton=secondaryButton;
    this.inputField=inputField;
    this.spinner=spinner;
  }

  /**
   * The returned binding is cast to this type at the call, so the layout must produce a binding
   * that extends SpinnerFormBaseBinding, or a ClassCastException follows.
   */
  public static SpinnerFormBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_interest_calculation_parameters, root, attachToRoot);
  }
}
