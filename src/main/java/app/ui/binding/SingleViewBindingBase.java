/*
 * Keeps one View chosen by a subclass and passes the root to e_2 with 0 and null.
 */
package app.ui.binding;

import android.view.View;

import h0.e_2;

public abstract class SingleViewBindingBase extends e_2 {
  public final View content;

  public SingleViewBindingBase(View root, View content) {
    super(root, 0, null);
    this.content = content;
  }
}
