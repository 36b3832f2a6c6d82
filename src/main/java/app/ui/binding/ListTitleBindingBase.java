/*
 * Exposes a RecyclerView and a title TextView as final fields, assigned once. The root goes to
 * BindingBase with zero local fields and no component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public abstract class ListTitleBindingBase extends BindingBase{
  public final RecyclerView recyclerView;
  public final TextView titleText;

  public ListTitleBindingBase(View root, RecyclerView recyclerView, TextView titleText){
    super(root, 0, null);
    this.recyclerView=recyclerView;
    this.titleText=titleText;
  }
}
