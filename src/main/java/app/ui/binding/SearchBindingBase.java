/*
 * Exposes a search edit text and a RecyclerView as final public fields, set once. The root goes to
 * BindingBase with zero local fields and no component.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import databinding.BindingBase;

public abstract class SearchBindingBase extends BindingBase{
  public final TextInputEditText searchInput;
  public final RecyclerView recyclerView;

  public SearchBindingBase(View root, TextInputEditText searchInput, RecyclerView recyclerView){
    super(root, 0, null);
    this.searchInput=searchInput;
    this.recyclerView=recyclerView;
  }
}
