package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchBarBinding extends FragmentHostBindingBase {
  /**
   * Four entries use slots 1 to 4, so R is given size 5; slot 0 is the root.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    VIEW_IDS.put(2131361957, 1);
    VIEW_IDS.put(2131362239, 2);
    VIEW_IDS.put(2131361938, 3);
    VIEW_IDS.put(2131362731, 4);
  }

  public SearchBarBinding(View root) {
    // Collects the root and the views listed in VIEW_IDS.
    this(root, R(root, 5, VIEW_IDS));
  }

  private SearchBarBinding(View root, Object[] bindings) {
    super(root, 0, null);
    ImageButton button = (ImageButton) bindings[3];
    LinearLayout layout = (LinearLayout) bindings[1];
    EditText text = (EditText) bindings[2];
    ImageButton button1 = (ImageButton) bindings[4];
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
