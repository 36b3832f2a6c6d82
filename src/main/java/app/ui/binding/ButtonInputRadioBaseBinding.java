/*
 * Holds a MaterialButton, a TextInputEditText and a MaterialRadioButton set once by the
 * constructor, and offers a static inflate for the fragment_invoice_tax_settings layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingUtil;
import com.pelrerel.easyaccountskt.R;

public abstract class ButtonInputRadioBaseBinding extends h0.e_2 {
  public final MaterialButton button;

  public final TextInputEditText input;

  public final MaterialRadioButton radioButton;

  public ButtonInputRadioBaseBinding(View root,MaterialButton button,TextInputEditText input,MaterialRadioButton radioButton) {
    super(root,0,null);
    this.button=button;
    this.input=input;
    this.radioButton=radioButton;
  }

  /**
   * DataBindingUtil.inflate returns the binding for that layout, and it is cast to this type on
   * return. A layout whose binding does not extend this class fails with ClassCastException.
   */
  public static ButtonInputRadioBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_tax_settings, root, attachToRoot);
  }
}
