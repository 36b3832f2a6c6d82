package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SummaryBinding extends SingleViewBindingBase {
  /**
   * Six entries use slots 1 to 6 and R is given size 7. Several keys also appear in
   * DetailInfoBinding at other slots: 2131362958 is slot 5 here and slot 4 there.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    VIEW_IDS.put(2131362494, 1);
    VIEW_IDS.put(2131362736, 2);
    VIEW_IDS.put(2131362904, 3);
    VIEW_IDS.put(2131362860, 4);
    VIEW_IDS.put(2131362958, 5);
    VIEW_IDS.put(2131362924, 6);
  }

  public SummaryBinding(View root) {
    // Collects the root and the views listed in VIEW_IDS.
    this(root, R(root, 7, VIEW_IDS));
  }

  private SummaryBinding(View root, Object[] bindings) {
    super(root, (View) bindings[2]);
    TextView label = (TextView) bindings[1];
    TextView label1 = (TextView) bindings[4];
    TextView label2 = (TextView) bindings[3];
    TextView label3 = (TextView) bindings[6];
    TextView label4 = (TextView) bindings[5];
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
