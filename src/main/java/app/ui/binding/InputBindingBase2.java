/*
 * Keeps a MaterialButton and a TextInputEditText chosen by a subclass in final fields, and passes
 * the root view to e_2 with 0 and null.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import h0.e_2;

public abstract class InputBindingBase2 extends e_2 {
  public final MaterialButton button;

  public final TextInputEditText input;

  public InputBindingBase2(View root, MaterialButton button, TextInputEditText input) {
    super(root, 0, null);
    this.button = button;
    this.input = input;
  }
}
