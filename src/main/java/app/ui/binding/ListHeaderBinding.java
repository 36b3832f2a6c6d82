/*
 * Wraps a ConstraintLayout-rooted layout with a list and a title: the constructor collects three
 * slots, hands two of them to TitledListBindingBase, and marks the binding dirty with flag 1.
 * executeBindings clears that flag and hasPendingBindings tests it, both under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListHeaderBinding extends TitledListBindingBase {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    VIEW_IDS.put(2131362957, 1);
    VIEW_IDS.put(2131362648, 2);
  }

  public ListHeaderBinding(View root) {
    // Collects the root and the views listed in VIEW_IDS.
    this(root, R(root, 3, VIEW_IDS));
  }

  private ListHeaderBinding(View root, Object[] bindings) {
    // The base takes the list first, so slot 2 (RecyclerView) comes before slot 1 (TextView). A
    // view of another type at either slot throws ClassCastException here.
    super(root, (RecyclerView) bindings[2], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    S();
  }

  // Clears the dirty flags.
  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0x0;
    }
  }

  // Reports whether any dirty flag is set.
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
