package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public abstract class RecyclerBindingBase3 extends BindingBase{
  public final RecyclerView recyclerView;

  public RecyclerBindingBase3(View root, RecyclerView recyclerView){
    // Passes zero local fields and no component; only the RecyclerView is kept.
    super(root, 0, null);
    this.recyclerView=recyclerView;
  }
}
