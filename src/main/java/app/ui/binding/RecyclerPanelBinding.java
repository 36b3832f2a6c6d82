package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPanelBinding extends RecyclerBindingBase2 {
  /**
   * One entry, slot 1, so R is given size 2; slot 0 is the root.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    VIEW_IDS.put(2131362669, 1);
  }

  public RecyclerPanelBinding(View root) {
    // Collects the root and the views listed in VIEW_IDS.
    this(root, R(root, 2, VIEW_IDS));
  }

  private RecyclerPanelBinding(View root, Object[] bindings) {
    // Throws ClassCastException if slot 1 is not a RecyclerView.
    super(root, (RecyclerView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Same lock as executeBindings and hasPendingBindings, which reports true until the flags are cleared.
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
