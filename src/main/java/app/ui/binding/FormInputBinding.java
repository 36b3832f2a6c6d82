/*
 * Builds the binding for a ConstraintLayout root with a button, a text input and its
 * TextInputLayout, two LinearLayouts, a TextView and a RecyclerView. The public constructor
 * requests an eight-slot array from BindingBase.mapBindings. The private constructor hands five
 * slots to FormBaseBinding and casts slots 2 and 6 only to check their types. It then clears the
 * tag on slot 0, calls setRootTag and marks the binding dirty before requesting a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import base.BindingBase;

public final class FormInputBinding extends FormBaseBinding {

    /**
     * Seven keys map to slots 1 through 7; slot 0 is read as the root layout.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(2131362433, 1);
        sViewIds.put(2131362814, 2);
        sViewIds.put(2131362218, 3);
        sViewIds.put(2131361983, 4);
        sViewIds.put(2131362438, 5);
        sViewIds.put(2131362879, 6);
        sViewIds.put(2131362676, 7);
    }

    public FormInputBinding(View view) {
        this(view, BindingBase.mapBindings(view, 8, sViewIds));
    }

    private FormInputBinding(View view, Object[] bindings) {
        // Slot order differs from parameter order: the button comes from slot 4, the edit text
        // from slot 3 and the RecyclerView from slot 7.
        super(view, (MaterialButton) bindings[4], (TextInputEditText) bindings[3], (LinearLayout) bindings[1], (LinearLayout) bindings[5], (RecyclerView) bindings[7]);
        // leftLayout comes from slot 1 and rightLayout from slot 5. Both are LinearLayouts, so
        // swapping their slots still passes the cast.
        // cast only to check the view types; these views are not passed on
        TextInputLayout inputLayout = (TextInputLayout) bindings[2];
        TextView textView = (TextView) bindings[6];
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
