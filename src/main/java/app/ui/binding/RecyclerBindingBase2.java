/*
 * Keeps a subclass's RecyclerView in a final field and passes the root view to e_2 with 0 and
 * null.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import h0.e_2;

public abstract class RecyclerBindingBase2 extends e_2 {
  public final RecyclerView recycler;

  public RecyclerBindingBase2(View root, RecyclerView recycler) {
    super(root, 0, null);
    this.recycler = recycler;
  }
}
