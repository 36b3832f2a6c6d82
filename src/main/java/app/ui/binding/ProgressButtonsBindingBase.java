/*
 * Exposes three buttons, a progress bar and a RecyclerView as final public fields, each set once
 * from the constructor arguments. The root goes to BindingBase with zero local fields and no
 * component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import databinding.BindingBase;

public abstract class ProgressButtonsBindingBase extends BindingBase{
  public final MaterialButton primaryButton;
  public final MaterialButton secondaryButton;
  public final MaterialButton tertiaryButton;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;

  /**
   * Each argument is stored in the field of the same name, in the order the fields are declared.
   */
  public ProgressButtonsBindingBase(View root, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, ProgressBar progressBar, RecyclerView recyclerView){
    super(root, 0, null);
    this.primaryButton=primaryButton;
    this.secondaryButton=secondaryButton;
    this.tertiaryButton=tertiaryButton;
    this.progressBar=progressBar;
    this.recyclerView=recyclerView;
  }
}
