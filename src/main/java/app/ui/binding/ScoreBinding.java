package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ScoreBinding extends FragmentHostBindingBase {
  /**
   * Four entries use slots 1 to 4, so R is given size 5; slot 0 is the root.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    VIEW_IDS.put(2131362905, 1);
    VIEW_IDS.put(2131362861, 2);
    VIEW_IDS.put(2131362959, 3);
    VIEW_IDS.put(2131362926, 4);
  }

  public ScoreBinding(View root) {
    // Collects the root and the views listed in VIEW_IDS.
    this(root, R(root, 5, VIEW_IDS));
  }

  private ScoreBinding(View root, Object[] bindings) {
    super(root, 0, null);
    TextView label = (TextView) bindings[2];
    TextView label1 = (TextView) bindings[1];
    TextView label2 = (TextView) bindings[4];
    TextView label3 = (TextView) bindings[3];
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
