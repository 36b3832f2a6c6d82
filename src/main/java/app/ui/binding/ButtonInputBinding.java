/*
 * Binds a ConstraintLayout root that holds a text input layout, an edit text and a button. It
 * passes the button and the edit text to ButtonInputBindingBase as public fields. mapBindings
 * fills a four-slot array from viewIds and the private constructor casts the slots. The dirty flag
 * set during construction is cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ButtonInputBinding extends ButtonInputBindingBase  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362834, 1);
        viewIds.put(2131362238, 2);
        viewIds.put(2131362046, 3);
    }
    
    public long mDirtyFlags = -1;
    
    public ButtonInputBinding(View view) {
        this(view, ButtonInputBinding.mapBindings(view, 4, viewIds));
    }

    // bindings holds the layout's views by their index in viewIds; index 0 is the root
    private ButtonInputBinding(View view, Object[] bindings) {
        // Slot 3 goes in as the button and slot 2 as the input. Each cast index must match the
        // slot value given to that view in viewIds.
        super(view, (MaterialButton) bindings[3], (TextInputEditText) bindings[2]);
        TextInputLayout textInput = (TextInputLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(view);

        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true both for the initial -1 and for the constructor's 1. It returns false only
        // after executeBindings has set 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
