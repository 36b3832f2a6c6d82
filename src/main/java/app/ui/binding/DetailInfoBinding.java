package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailInfoBinding extends FragmentHostBindingBase {
  /**
   * Five entries use slots 1 to 5 and R is given size 6. A key can recur in other bindings at a
   * different slot: 2131362904 is slot 1 here and slot 3 in SummaryBinding.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    VIEW_IDS.put(2131362904, 1);
    VIEW_IDS.put(2131362884, 2);
    VIEW_IDS.put(2131362901, 3);
    VIEW_IDS.put(2131362958, 4);
    VIEW_IDS.put(2131362924, 5);
  }

  public DetailInfoBinding(View root) {
    // Collects the root and the views listed in VIEW_IDS.
    this(root, R(root, 6, VIEW_IDS));
  }

  private DetailInfoBinding(View root, Object[] bindings) {
    super(root, 0, null);
    TextView label = (TextView) bindings[2];
    TextView label1 = (TextView) bindings[3];
    TextView label2 = (TextView) bindings[1];
    TextView label3 = (TextView) bindings[5];
    TextView label4 = (TextView) bindings[4];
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
