/*
 * Keeps a MaterialButton and a RecyclerView chosen by a subclass in final fields, and passes the
 * root view to e_2 with 0 and null.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import h0.e_2;

public abstract class ButtonListBindingBase extends e_2 {
  public final MaterialButton actionButton;

  public final RecyclerView listView;

  public ButtonListBindingBase(View root, MaterialButton button, RecyclerView list) {
    super(root, 0, null);
    this.actionButton = button;
    this.listView = list;
  }
}
