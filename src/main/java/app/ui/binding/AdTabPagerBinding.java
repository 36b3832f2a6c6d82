/*
 * Maps three integer keys to slots 1 to 3, passes 4 and that table to h0.e_2.R, and casts the
 * result into the AdView, TabLayout and ViewPager2 of AdTabPagerBaseBinding. Slot 0 is cast to
 * ConstraintLayout and its tag cleared before the dirty flag is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public final class AdTabPagerBinding extends AdTabPagerBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(2131361908,1);
    sViewsWithIds.put(2131362789,2);
    sViewsWithIds.put(2131363070,3);
  }

  public long mDirtyFlags=-1;

  public AdTabPagerBinding(android.view.View root) {
    this(root,h0.e_2.R(root,4,sViewsWithIds));
  }

  private AdTabPagerBinding(View root,Object[] bindings) {
    super(root,(AdView)bindings[1],(TabLayout)bindings[2],(ViewPager2)bindings[3]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(root);
    // Marks dirty after setRootTag(root); hasPendingBindings then returns true until executeBindings sets the flag to 0.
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

  /**
   * The flag is read under the same lock that the constructor and executeBindings write it under,
   * so a value written on another thread is visible here.
   */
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
