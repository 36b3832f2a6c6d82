package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

/**
 * Forwards all three arguments to BindingBase unchanged and holds no views.
 */
public abstract class FrameHostBindingBase extends BindingBase{

  public FrameHostBindingBase(View root, int localFieldCount, Object component){
    super(root,localFieldCount,component);
  }
}
