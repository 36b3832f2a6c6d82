/*
 * Builds the binding for a ConstraintLayout root containing a TextInputLayout, a TextInputEditText
 * and a MaterialButton. A four-slot array from BindingBase.mapBindings supplies the button from
 * slot 3 and the edit text from slot 2 to InputBindingBase2, in that argument order. Slot 1 is
 * cast only for its type, and slot 0 has its tag cleared. mDirtyFlags is set to 1 and a rebind
 * requested at construction, and again by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import base.BindingBase;

public final class SearchBarBinding2 extends InputBindingBase2 {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(2131362824, 1);
        sViewIds.put(2131362228, 2);
        sViewIds.put(2131362041, 3);
    }

    public SearchBarBinding2(View view) {
        this(view, BindingBase.mapBindings(view, 4, sViewIds));
    }

    private SearchBarBinding2(View view, Object[] bindings) {
        // The button is the first argument even though its slot, 3, is the highest.
        super(view, (MaterialButton) bindings[3], (TextInputEditText) bindings[2]);
        // cast only to check the view type; the layout is not passed on
        TextInputLayout inputLayout = (TextInputLayout) bindings[1];
        ConstraintLayout bindingView = (ConstraintLayout) bindings[0];
        bindingView.setTag(null);
        setRootTag(view);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    // dirty count
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
