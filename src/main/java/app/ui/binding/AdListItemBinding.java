package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public final class AdListItemBinding extends AdListBase {
  /**
   * Values are slots from 1; slot 0 is the root, so R gets entries plus one: 2 entries, size 3.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    VIEW_IDS.put(2131361908, 1);
    VIEW_IDS.put(2131362665, 2);
  }

  public AdListItemBinding(View root) {
    // Collects the root and the views listed in VIEW_IDS.
    this(root, R(root, 3, VIEW_IDS));
  }

  private AdListItemBinding(View root, Object[] bindings) {
    super(root, (AdView) bindings[1], (RecyclerView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Same lock as executeBindings and hasPendingBindings, so the latter reports true after construction until the flags are cleared.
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
