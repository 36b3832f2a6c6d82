/*
 * Adds no fields and forwards the root, local field count and component unchanged to BindingBase.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

public abstract class FragmentHostBindingBase extends BindingBase{

  public FragmentHostBindingBase(View root, int localFieldCount, Object component){
    super(root,localFieldCount,component);
  }
}
