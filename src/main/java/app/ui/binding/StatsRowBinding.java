/*
 * Binds a layout whose root is a LinearLayout, not a ConstraintLayout. Eight slots are gathered,
 * six TextViews are handed to ViewBindingCommon, and dirtyFlags is set to 1, so hasPendingBindings
 * reports true until executeBindings clears it under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StatsRowBinding extends ViewBindingCommon {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    VIEW_IDS.put(2131362915, 1);
    VIEW_IDS.put(2131361988, 2);
    VIEW_IDS.put(2131362858, 3);
    VIEW_IDS.put(2131362966, 4);
    VIEW_IDS.put(2131362965, 5);
    VIEW_IDS.put(2131362856, 6);
    VIEW_IDS.put(2131362857, 7);
  }

  public StatsRowBinding(View root) {
    // Collects the root and the views listed in VIEW_IDS.
    this(root, R(root, 8, VIEW_IDS));
  }

  private StatsRowBinding(View root, Object[] bindings) {
    // Every argument is a TextView, so nothing but this line checks the slot order 6, 7, 3, 1, 5,
    // 4. Slot 2, a LinearLayout, is only cast.
    super(root, (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[3],
        (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
    LinearLayout layout = (LinearLayout) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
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
