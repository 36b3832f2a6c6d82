package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding extends FormBindingBase {
  /**
   * Six entries use slots 1 to 6, so R is given size 7; slot 0 is the root.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    VIEW_IDS.put(2131362841, 1);
    VIEW_IDS.put(2131362216, 2);
    VIEW_IDS.put(2131362689, 3);
    VIEW_IDS.put(2131362645, 4);
    VIEW_IDS.put(2131362644, 5);
    VIEW_IDS.put(2131362040, 6);
  }

  public LoginFormBinding(View root) {
    // Collects the root and the views listed in VIEW_IDS.
    this(root, R(root, 7, VIEW_IDS));
  }

  private LoginFormBinding(View root, Object[] bindings) {
    // The base's radio is slot 5; slots 6 and 2 become its button and input. Casts throw
    // ClassCastException if the layout changes a view's type.
    super(root, (MaterialButton) bindings[6], (TextInputEditText) bindings[2], (RadioButton) bindings[5]);
    RadioButton secondRadio = (RadioButton) bindings[4];
    RadioGroup group = (RadioGroup) bindings[3];
    TextInputLayout layout = (TextInputLayout) bindings[1];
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
