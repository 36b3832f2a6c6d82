/*
 * Wraps a ConstraintLayout-rooted layout: the constructor collects its views into an array, passes
 * slot 2 as the MaterialButton and slot 1 as the RecyclerView to ButtonListBindingBase, and sets
 * dirtyFlags to 1. executeBindings clears the flags and hasPendingBindings tests them, both under
 * the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ActionListBinding extends ButtonListBindingBase {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * The -1 lasts only from the end of the superclass constructor until the constructor stores 1.
   */
  public long dirtyFlags = -1;

  static {
    VIEW_IDS.put(2131362660, 1);
    VIEW_IDS.put(2131361980, 2);
  }

  public ActionListBinding(View root) {
    // Collects the root and the views listed in VIEW_IDS.
    this(root, R(root, 3, VIEW_IDS));
  }

  private ActionListBinding(View root, Object[] bindings) {
    super(root, (MaterialButton) bindings[2], (RecyclerView) bindings[1]);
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
