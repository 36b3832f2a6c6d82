/*
 * Resolves seven keyed views plus slot 0 into InputFormBaseBinding: the MaterialButton comes from
 * slot 7 and the three inputs from slots 2, 4 and 6. The odd slots 1, 3 and 5 are
 * TextInputLayouts, kept only as constructor locals.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding2 extends InputFormBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds=new SparseIntArray();
    sViewsWithIds.put(2131362819,1);
    sViewsWithIds.put(2131362223,2);
    sViewsWithIds.put(2131362822,3);
    sViewsWithIds.put(2131362226,4);
    sViewsWithIds.put(2131362828,5);
    sViewsWithIds.put(2131362231,6);
    sViewsWithIds.put(2131361981,7);
  }

  public long mDirtyFlags=-1;

  public InputFormBinding2(android.view.View root) {
    // 8 is the seven mapped slots plus slot 0.
    this(root,h0.e_2.R(root,8,sViewsWithIds));
  }

  private InputFormBinding2(View root,Object[] bindings) {
    super(root,(MaterialButton)bindings[7],(TextInputEditText)bindings[2],(TextInputEditText)bindings[4],(TextInputEditText)bindings[6]);
    TextInputLayout firstInputLayout=(TextInputLayout)bindings[1];
    TextInputLayout secondInputLayout=(TextInputLayout)bindings[3];
    TextInputLayout thirdInputLayout=(TextInputLayout)bindings[5];
    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
        mDirtyFlags=1;
    }
    S();
  }

  /**
   * Only the flag changes here and no view property is written. After this call hasPendingBindings
   * reports false until the flag becomes nonzero again.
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
