/*
 * Exposes a button and a RecyclerView as final public fields, assigned once from views a subclass
 * finds. The root goes to BindingBase with zero local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import databinding.BindingBase;

public abstract class ButtonListBindingBase2 extends BindingBase{
  public final MaterialButton button;
  public final RecyclerView recyclerView;

  public ButtonListBindingBase2(View root, MaterialButton button, RecyclerView recyclerView){
    super(root, 0, null);
    this.button=button;
    this.recyclerView=recyclerView;
  }
}
