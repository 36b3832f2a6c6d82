/*
 * Builds a 4-slot bindings array through h0.e_2.R and the three-entry static table. It then hands
 * slot 3 as a FloatingActionButton and slot 2 as a RecyclerView to BaseFabListBinding. The dirty
 * flag is set to 1 in the constructor and cleared by executeBindings, both under a lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabRecyclerBinding2 extends BaseFabListBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(2131362427,1);
    sViewsWithIds.put(2131362653,2);
    sViewsWithIds.put(2131362288,3);
  }

  public long mDirtyFlags=-1;

  public FabRecyclerBinding2(android.view.View root) {
    this(root,h0.e_2.R(root,4,sViewsWithIds));
  }

  private FabRecyclerBinding2(View root,Object[] bindings) {
    super(root,(FloatingActionButton)bindings[3],(RecyclerView)bindings[2]);
    // Slots 1 and 0 are cast here too, so a view of another type at either one throws
    // ClassCastException during construction.
    LinearLayout fabList=(LinearLayout)bindings[1];
    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        mDirtyFlags=1;
    }
    S();
  }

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
