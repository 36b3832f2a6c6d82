/*
 * Casts a fixed set of views into the fields of AdCardFormBaseBinding. The public constructor
 * passes root, a slot count and the static id table to h0.e_2.R. The private one casts each
 * element of the returned array to the type its base parameter expects. A single long flag, read
 * and written under a lock on this, tracks pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class AccountPickerFragment extends AdCardFormBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // 26 distinct keys map to slots 1 to 26 with no gap, and slot 0 gets no entry.
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(2131361908,1);
    sViewsWithIds.put(2131362089,2);
    sViewsWithIds.put(2131363039,3);
    sViewsWithIds.put(2131363022,4);
    sViewsWithIds.put(2131363025,5);
    sViewsWithIds.put(2131363041,6);
    sViewsWithIds.put(2131363026,7);
    sViewsWithIds.put(2131363020,8);
    sViewsWithIds.put(2131362272,9);
    sViewsWithIds.put(2131362266,10);
    sViewsWithIds.put(2131362267,11);
    sViewsWithIds.put(2131362273,12);
    sViewsWithIds.put(2131362268,13);
    sViewsWithIds.put(2131362265,14);
    sViewsWithIds.put(2131362127,15);
    sViewsWithIds.put(2131362122,16);
    sViewsWithIds.put(2131362123,17);
    sViewsWithIds.put(2131362124,18);
    sViewsWithIds.put(2131362125,19);
    sViewsWithIds.put(2131362126,20);
    sViewsWithIds.put(2131361997,21);
    sViewsWithIds.put(2131361995,22);
    sViewsWithIds.put(2131362017,23);
    sViewsWithIds.put(2131362051,24);
    sViewsWithIds.put(2131362043,25);
    sViewsWithIds.put(2131362092,26);
  }

  public long mDirtyFlags=-1;

  public AccountPickerFragment(android.view.View root) {
    // 27 covers the 26 mapped slots plus slot 0, which the private constructor casts to
    // LinearLayout.
    this(root,h0.e_2.R(root,27,sViewsWithIds));
  }

  private AccountPickerFragment(View root,Object[] bindings) {
    // Argument order, not slot order, picks each base field: for example, the first MaterialButton
    // passed is slot 22 and the first TextView passed is slot 8. Slots 15 and 0 are read below, so
    // each of the 27 slots is cast exactly once, and a view of another type at any slot throws
    // ClassCastException.
    super(root,(AdView)bindings[1],(MaterialButton)bindings[22],(MaterialButton)bindings[21],(MaterialButton)bindings[23],(MaterialButton)bindings[25],(MaterialButton)bindings[24],(MaterialCardView)bindings[2],(MaterialCheckBox)bindings[26],(View)bindings[16],(View)bindings[17],(View)bindings[18],(View)bindings[19],(View)bindings[20],(EditText)bindings[14],(EditText)bindings[10],(EditText)bindings[11],(EditText)bindings[13],(EditText)bindings[9],(EditText)bindings[12],(TextView)bindings[8],(TextView)bindings[4],(TextView)bindings[5],(TextView)bindings[7],(TextView)bindings[3],(TextView)bindings[6]);
    LinearLayout linearLayout=(LinearLayout)bindings[15];
    ((LinearLayout)bindings[0]).setTag(null);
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
