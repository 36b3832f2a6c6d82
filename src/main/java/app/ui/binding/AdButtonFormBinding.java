/*
 * Resolves the views of one layout into the AdButtonFormBaseBinding fields. A static table maps 25
 * integer keys to slots 1 to 25, and the public constructor passes 26 and that table to h0.e_2.R.
 * The private constructor casts 23 slots into the base and two more into locals. A long flag under
 * a lock on this records whether bindings are pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public final class AdButtonFormBinding extends AdButtonFormBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each value from 1 to 25 is used once, and slot 0 has no key.
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(2131361908,1);
    sViewsWithIds.put(2131362988,2);
    sViewsWithIds.put(2131362390,3);
    sViewsWithIds.put(2131362215,4);
    sViewsWithIds.put(2131362068,5);
    sViewsWithIds.put(2131362060,6);
    sViewsWithIds.put(2131362065,7);
    sViewsWithIds.put(2131362058,8);
    sViewsWithIds.put(2131362063,9);
    sViewsWithIds.put(2131362062,10);
    sViewsWithIds.put(2131362069,11);
    sViewsWithIds.put(2131362064,12);
    sViewsWithIds.put(2131362066,13);
    sViewsWithIds.put(2131362072,14);
    sViewsWithIds.put(2131362071,15);
    sViewsWithIds.put(2131362070,16);
    sViewsWithIds.put(2131362059,17);
    sViewsWithIds.put(2131362073,18);
    sViewsWithIds.put(2131362057,19);
    sViewsWithIds.put(2131362055,20);
    sViewsWithIds.put(2131362093,21);
    sViewsWithIds.put(2131362448,22);
    sViewsWithIds.put(2131362056,23);
    sViewsWithIds.put(2131362054,24);
    sViewsWithIds.put(2131362061,25);
  }

  public long mDirtyFlags=-1;

  public AdButtonFormBinding(android.view.View root) {
    // 26 is one more than the highest mapped slot, leaving room for slot 0, which is cast to
    // ConstraintLayout below.
    this(root,h0.e_2.R(root,26,sViewsWithIds));
  }

  private AdButtonFormBinding(View root,Object[] bindings) {
    // Base fields follow argument order, not slot order: firstButton is slot 24, nineteenthButton
    // slot 18, editText slot 4, firstTextView slot 3 and secondTextView slot 2. With slots 21, 22
    // and 0 read below, each of the 26 slots is cast once.
    super(root,(AdView)bindings[1],(MaterialButton)bindings[24],(MaterialButton)bindings[20],(MaterialButton)bindings[23],(MaterialButton)bindings[19],(MaterialButton)bindings[8],(MaterialButton)bindings[17],(MaterialButton)bindings[6],(MaterialButton)bindings[25],(MaterialButton)bindings[10],(MaterialButton)bindings[9],(MaterialButton)bindings[12],(MaterialButton)bindings[7],(MaterialButton)bindings[13],(MaterialButton)bindings[5],(MaterialButton)bindings[11],(MaterialButton)bindings[16],(MaterialButton)bindings[15],(MaterialButton)bindings[14],(MaterialButton)bindings[18],(EditText)bindings[4],(TextView)bindings[3],(TextView)bindings[2]);
    AppCompatCheckBox checkBox=(AppCompatCheckBox)bindings[21];
    LinearLayout linearLayout=(LinearLayout)bindings[22];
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
