/*
 * Exposes a button and an edit text as final fields, set once by subclasses. The root goes to
 * BindingBase with zero local fields and no component.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import databinding.BindingBase;

public abstract class ButtonInputBindingBase extends BindingBase{
  public final MaterialButton button;
  public final TextInputEditText input;

  public ButtonInputBindingBase(View root, MaterialButton button, TextInputEditText input){
    super(root, 0, null);
    this.button=button;
    this.input=input;
  }
}
