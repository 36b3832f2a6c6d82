package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ChoiceDialogBinding extends ChoiceDialogBindingBase {
  /**
   * Eight entries take slots 1 to 8 and R gets size 9; adding an entry means raising that size
   * too.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    VIEW_IDS.put(2131362436, 1);
    VIEW_IDS.put(2131362045, 2);
    VIEW_IDS.put(2131362426, 3);
    VIEW_IDS.put(2131362013, 4);
    VIEW_IDS.put(2131362441, 5);
    VIEW_IDS.put(2131362105, 6);
    VIEW_IDS.put(2131362106, 7);
    VIEW_IDS.put(2131361990, 8);
  }

  public ChoiceDialogBinding(View root) {
    // Collects the root and the views listed in VIEW_IDS.
    this(root, R(root, 9, VIEW_IDS));
  }

  private ChoiceDialogBinding(View root, Object[] bindings) {
    super(root, (MaterialButton) bindings[8], (MaterialButton) bindings[4], (MaterialButton) bindings[2], (CheckBox) bindings[6], (CheckBox) bindings[7], (LinearLayout) bindings[5]);
    // Each cast throws ClassCastException if the layout puts a different view type at that id.
    LinearLayout layout = (LinearLayout) bindings[3];
    LinearLayout layout1 = (LinearLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Same lock as executeBindings and hasPendingBindings, which reports true after construction until the flags are cleared.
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
