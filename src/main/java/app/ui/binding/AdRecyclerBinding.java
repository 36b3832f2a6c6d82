/*
 * Fills ActivityTransactionsBinding with an AdView, a RecyclerView and four TextViews taken from a
 * 13-slot array that h0.e_2.R builds from the static table. The remaining slots are cast to
 * locals. The long dirty flag follows the same lock-on-this protocol as the other bindings here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public final class AdRecyclerBinding extends ActivityTransactionsBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Twelve keys map to slots 1 to 12, and slot 0 has no key.
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(2131361908,1);
    sViewsWithIds.put(2131362438,2);
    sViewsWithIds.put(2131362890,3);
    sViewsWithIds.put(2131362879,4);
    sViewsWithIds.put(2131362883,5);
    sViewsWithIds.put(2131362900,6);
    sViewsWithIds.put(2131362649,7);
    sViewsWithIds.put(2131362437,8);
    sViewsWithIds.put(2131362889,9);
    sViewsWithIds.put(2131362878,10);
    sViewsWithIds.put(2131362882,11);
    sViewsWithIds.put(2131362899,12);
  }

  public long mDirtyFlags=-1;

  public AdRecyclerBinding(android.view.View root) {
    this(root,h0.e_2.R(root,13,sViewsWithIds));
  }

  private AdRecyclerBinding(View root,Object[] bindings) {
    // The TextViews go to the base as slots 11, 5, 12 and 6, in that order. Slots 2, 3, 4, 8, 9
    // and 10 are cast only below, so all 13 slots are read.
    super(root,(AdView)bindings[1],(RecyclerView)bindings[7],(TextView)bindings[11],(TextView)bindings[5],(TextView)bindings[12],(TextView)bindings[6]);
    LinearLayout secondLayout=(LinearLayout)bindings[8];
    LinearLayout adRecyclerBalanceLayout=(LinearLayout)bindings[2];
    TextView listItemSpinnerButton=(TextView)bindings[10];
    TextView textView4=(TextView)bindings[4];
    TextView textView9=(TextView)bindings[9];
    TextView textView3=(TextView)bindings[3];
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
