/*
 * Keeps a MaterialButton, a TextInputEditText and a RadioButton chosen by a subclass in final
 * fields set once by the constructor, and passes the root view to e_2 with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import h0.e_2;

public abstract class FormBindingBase extends e_2 {
  public final MaterialButton button;

  public final TextInputEditText input;

  public final RadioButton radio;

  public FormBindingBase(View root, MaterialButton button, TextInputEditText input,
      RadioButton radio) {
    super(root, 0, null);
    this.button = button;
    this.input = input;
    this.radio = radio;
  }
}
