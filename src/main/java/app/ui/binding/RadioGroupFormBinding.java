/*
 * Passes two TextInputEditTexts, a MaterialRadioButton, a RadioGroup and three TextViews from an
 * 11-slot array to RadioGroupFormBaseBinding. The array comes from h0.e_2.R, given 11 and the
 * ten-entry static table. The dirty flag is handled as in the other bindings, under a lock on
 * this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RadioGroupFormBinding extends RadioGroupFormBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(2131362811,1);
    sViewsWithIds.put(2131362211,2);
    sViewsWithIds.put(2131362840,3);
    sViewsWithIds.put(2131362245,4);
    sViewsWithIds.put(2131362635,5);
    sViewsWithIds.put(2131362630,6);
    sViewsWithIds.put(2131362629,7);
    sViewsWithIds.put(2131362956,8);
    sViewsWithIds.put(2131362971,9);
    sViewsWithIds.put(2131362974,10);
  }

  public long mDirtyFlags=-1;

  public RadioGroupFormBinding(android.view.View root) {
    this(root,h0.e_2.R(root,11,sViewsWithIds));
  }

  private RadioGroupFormBinding(View root,Object[] bindings) {
    // The base receives slot 6 as the radio button and slot 5 as the RadioGroup, after the inputs
    // in slots 2 and 4, then the TextViews in slots 8, 9 and 10. Slots 7, 1 and 3 are cast only
    // below.
    super(root,(TextInputEditText)bindings[2],(TextInputEditText)bindings[4],(MaterialRadioButton)bindings[6],(RadioGroup)bindings[5],(TextView)bindings[8],(TextView)bindings[9],(TextView)bindings[10]);
    MaterialRadioButton radioGroupForm1RadioButton=(MaterialRadioButton)bindings[7];
    TextInputLayout firstInputLayout=(TextInputLayout)bindings[1];
    TextInputLayout secondInputLayout=(TextInputLayout)bindings[3];
    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(root);
    // Starts dirty; hasPendingBindings stays true until executeBindings resets the flag to 0.
    synchronized(this) {
        mDirtyFlags=1;
    }
    S();
  }

  /**
   * Setting the flag to 0 is all this method does, so calling it twice has the same effect as
   * calling it once.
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
