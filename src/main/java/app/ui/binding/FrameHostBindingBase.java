/*
 * Forwards its arguments to BindingBase and offers a static inflate for one fixed layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import databinding.BindingBase;

import androidx.databinding.DataBindingUtil;
import com.pelrerel.easyaccountskt.R;

public abstract class FrameHostBindingBase extends BindingBase{

  public FrameHostBindingBase(View root, int localFieldCount, Object component){
    super(root,localFieldCount,component);
  }

  /**
   * Calls DataBindingUtil.inflate with the given parent and attach flag. The result type is
   * inferred from this method's return type, so the binding made for that layout must be a
   * FrameHostBindingBase.
   */
  public static FrameHostBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_account_at_glance_bottom_sheet, root, attachToRoot);
  }
}
