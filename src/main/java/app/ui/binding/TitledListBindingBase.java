/*
 * Keeps a RecyclerView and a TextView title chosen by a subclass in final fields, and passes the
 * root view to e_2 with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import h0.e_2;

public abstract class TitledListBindingBase extends e_2 {
  public final RecyclerView listView;

  public final TextView titleView;

  public TitledListBindingBase(View root, RecyclerView list, TextView title) {
    super(root, 0, null);
    this.listView = list;
    this.titleView = title;
  }
}
