/*
 * Resolves an 8-slot array from h0.e_2.R and the seven-entry table into SpinnerFormBaseBinding.
 * primaryButton is slot 7, secondaryButton slot 2, inputField slot 6 and spinner slot 4. Slots 1,
 * 3 and 5 are cast to a LinearLayout, a TextView and a TextInputLayout, and slot 0 to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SpinnerFormBinding extends SpinnerFormBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(2131362423,1);
    sViewsWithIds.put(2131362007,2);
    sViewsWithIds.put(2131362991,3);
    sViewsWithIds.put(2131362762,4);
    sViewsWithIds.put(2131362827,5);
    sViewsWithIds.put(2131362249,6);
    sViewsWithIds.put(2131361991,7);
  }

  public long mDirtyFlags=-1;

  public SpinnerFormBinding(android.view.View root) {
    // 8 is the highest mapped slot, 7, plus one for slot 0.
    this(root,h0.e_2.R(root,8,sViewsWithIds));
  }

  private SpinnerFormBinding(View root,Object[] bindings) {
    super(root,(MaterialButton)bindings[7],(MaterialButton)bindings[2],(TextInputEditText)bindings[6],(Spinner)bindings[4]);
    LinearLayout spinnerForm=(LinearLayout)bindings[1];
    TextInputLayout inputLayout=(TextInputLayout)bindings[5];
    TextView titleView=(TextView)bindings[3];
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

  /**
   * Any nonzero flag, whether the initial -1 or the constructor's 1, counts as pending; only 0
   * returns false.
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
