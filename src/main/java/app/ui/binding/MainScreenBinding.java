/*
 * Binds a layout rooted in a ConstraintLayout. The constructor reads eleven slots, the root in
 * slot 0 plus the ten that VIEW_IDS assigns, forwards eight of them to ScreenBindingBase, and sets
 * dirtyFlags to 1. executeBindings resets the flags to 0 and hasPendingBindings reports whether
 * any bit is set, both holding the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class MainScreenBinding extends ScreenBindingBase {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    VIEW_IDS.put(2131362345, 1);
    VIEW_IDS.put(2131362404, 2);
    VIEW_IDS.put(2131361930, 3);
    VIEW_IDS.put(2131362668, 4);
    VIEW_IDS.put(2131362435, 5);
    VIEW_IDS.put(2131362033, 6);
    VIEW_IDS.put(2131362029, 7);
    VIEW_IDS.put(2131362295, 8);
    VIEW_IDS.put(2131361801, 9);
    VIEW_IDS.put(2131362014, 10);
  }

  public MainScreenBinding(View root) {
    // Collects the root and the views listed in VIEW_IDS.
    this(root, R(root, 11, VIEW_IDS));
  }

  private MainScreenBinding(View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 9 comes first, then 10,
    // 7, 6, 1, 2, 5 and 4.
    super(root, (ImageView) bindings[9], (MaterialButton) bindings[10], (ImageView) bindings[7], (ImageView) bindings[6], (TextView) bindings[1], (LinearLayout) bindings[2],
        (LinearLayout) bindings[5], (RecyclerView) bindings[4]);
    // Slots 3 and 8 are cast but not kept. The cast still throws ClassCastException if the view
    // found there is of another type.
    LottieAnimationView animation = (LottieAnimationView) bindings[3];
    ImageView image3 = (ImageView) bindings[8];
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
