package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Slot 0 is the RelativeLayout root, slot 1 the RecyclerView, slot 2 the button; the base takes
 * the button before the list.
 */
public final class ButtonRecyclerBinding2 extends BaseButtonListBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(2131362663,1);
    sViewsWithIds.put(2131362002,2);
  }

  /**
   * -1 has every bit set; the constructor replaces it with 1, and hasPendingBindings counts any nonzero value as
   * dirty.
   */
  public long mDirtyFlags=-1;

  public ButtonRecyclerBinding2(android.view.View root) {
    this(root,h0.e_2.R(root,3,sViewsWithIds));
  }

  private ButtonRecyclerBinding2(View root,Object[] bindings) {
    super(root,(MaterialButton)bindings[2],(RecyclerView)bindings[1]);
    ((RelativeLayout)bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        mDirtyFlags=1;
    }
    S();
  }

  /**
   * Clears all flags at once, so hasPendingBindings returns false until the flag is set again.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags=0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if(mDirtyFlags!=0) {
            return true;
        }
    }
    return false;
  }
}
