/*
 * Holds one MaterialButton and three TextInputEditTexts in public final fields, and inflates the
 * fragment_invoice_header layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingUtil;
import com.pelrerel.easyaccountskt.R;

public abstract class InputFormBaseBinding extends h0.e_2 {
  public final MaterialButton button;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  public InputFormBaseBinding(View root,MaterialButton button,TextInputEditText firstInput,TextInputEditText secondInput,TextInputEditText thirdInput) {
    super(root,0,null);
    this.button=button;
    this.firstInput=firstInput;
    this.secondInput=secondInput;
    this.thirdInput=thirdInput;
  }

  /**
   * With attachToRoot true the inflated views are added to root. The returned binding is cast to
   * this type, so a different binding class for that layout throws ClassCastException.
   */
  public static InputFormBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_header, root, attachToRoot);
  }
}
