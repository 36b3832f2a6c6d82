/*
 * Binds a ConstraintLayout-rooted layout with twelve slots, the root in slot 0 and eleven from
 * VIEW_IDS. It passes ten of those views plus the slot-0 layout to LoanCalculatorBinding. On
 * construction it marks itself dirty with flag 1; executeBindings clears the flag and
 * hasPendingBindings checks it, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public final class SettingsBinding2 extends LoanCalculatorBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    VIEW_IDS.put(2131361908, 1);
    VIEW_IDS.put(2131362451, 2);
    VIEW_IDS.put(2131362274, 3);
    VIEW_IDS.put(2131362271, 4);
    VIEW_IDS.put(2131362276, 5);
    VIEW_IDS.put(2131362275, 6);
    VIEW_IDS.put(2131362269, 7);
    VIEW_IDS.put(2131361994, 8);
    VIEW_IDS.put(2131363029, 9);
    VIEW_IDS.put(2131363045, 10);
    VIEW_IDS.put(2131362671, 11);
  }

  public SettingsBinding2(View root) {
    // Collects the root and the views listed in VIEW_IDS.
    this(root, R(root, 12, VIEW_IDS));
  }

  private SettingsBinding2(View root, Object[] bindings) {
    // Slot 0 is passed to the base as a ConstraintLayout argument, and its tag is cleared only
    // after the base constructor returns. The five EditTexts arrive in the order 7, 4, 3, 6, 5, so
    // swapping any two of them still compiles.
    super(root, (AdView) bindings[1], (Button) bindings[8], (EditText) bindings[7], (EditText) bindings[4], (EditText) bindings[3], (EditText) bindings[6], (EditText) bindings[5], (ConstraintLayout) bindings[0], (RecyclerView) bindings[11], (TextView) bindings[9], (TextView) bindings[10]);
    // Slot 2 is only cast, so a view of another type there throws ClassCastException.
    LinearLayout layout = (LinearLayout) bindings[2];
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
