/*
 * Exposes a single RecyclerView as a final field and provides a static inflate for one fixed
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

import androidx.databinding.DataBindingUtil;
import com.pelrerel.easyaccountskt.R;

public abstract class RecyclerBindingBase3 extends BindingBase{
  public final RecyclerView recyclerView;

  public RecyclerBindingBase3(View root, RecyclerView recyclerView){
    super(root, 0, null);
    this.recyclerView=recyclerView;
  }

  /**
   * Calls DataBindingUtil.inflate with the given parent and attach flag. The result type is
   * inferred from this return type, so the binding made for that layout must be a
   * RecyclerBindingBase3.
   */
  public static RecyclerBindingBase3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_list_business_firms, root, attachToRoot);
  }
}
