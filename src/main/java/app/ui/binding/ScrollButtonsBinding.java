/*
 * Casts eight views from a 9-slot array, built by h0.e_2.R from the static table, but holds them
 * only as constructor locals. The FragmentHostBindingBase constructor receives root, 0 and null
 * and no views. The dirty flag then starts at 1 and executeBindings clears it, both under a lock
 * on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ScrollButtonsBinding extends FragmentHostBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Keys map one each to slots 1 to 8, and slot 0 has no key.
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(2131362942,1);
    sViewsWithIds.put(2131362677,2);
    sViewsWithIds.put(2131362429,3);
    sViewsWithIds.put(2131362038,4);
    sViewsWithIds.put(2131362035,5);
    sViewsWithIds.put(2131362019,6);
    sViewsWithIds.put(2131362018,7);
    sViewsWithIds.put(2131362049,8);
  }

  public long mDirtyFlags=-1;

  public ScrollButtonsBinding(android.view.View root) {
    this(root,h0.e_2.R(root,9,sViewsWithIds));
  }

  private ScrollButtonsBinding(View root,Object[] bindings) {
    // The array was already built in the public constructor's this call, before this super call
    // runs. The casts below then require slots 4 to 8 to be MaterialButtons, slot 3 a
    // HorizontalScrollView, slot 2 a RecyclerView and slot 1 a TextView.
    super(root,0,null);
    MaterialButton scrollButtonsFourth=(MaterialButton)bindings[7];
    MaterialButton scrollButtonsThird=(MaterialButton)bindings[6];
    MaterialButton scrollButtonsSecond=(MaterialButton)bindings[5];
    MaterialButton scrollButtonsFirst=(MaterialButton)bindings[4];
    MaterialButton scrollButtonsFifth=(MaterialButton)bindings[8];
    HorizontalScrollView scrollButtonsScroll=(HorizontalScrollView)bindings[3];
    RecyclerView scrollButtonsRecycler=(RecyclerView)bindings[2];
    TextView scrollButtonsTitle=(TextView)bindings[1];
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
