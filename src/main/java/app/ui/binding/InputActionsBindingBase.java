/*
 * Exposes a button, an edit text and two image buttons as final public fields, filled once from
 * the views a subclass locates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import databinding.BindingBase;

public abstract class InputActionsBindingBase extends BindingBase{
  public final MaterialButton button;
  public final ImageButton actionButton;
  public final TextInputEditText input;
  public final ImageButton clearButton;

  /**
   * Parameters arrive as button, input, clearButton, actionButton, which differs from the order
   * the fields are declared in. Callers must follow this parameter order.
   */
  public InputActionsBindingBase(View root, MaterialButton button, TextInputEditText input, ImageButton clearButton, ImageButton actionButton){
    super(root, 0, null);
    this.button=button;
    this.input=input;
    this.clearButton=clearButton;
    this.actionButton=actionButton;
  }
}
