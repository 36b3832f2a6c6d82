/*
 * Binds a ConstraintLayout root that holds a text input layout, its edit text, two image buttons,
 * a button and a linear layout. It passes the button, the edit text and both image buttons to
 * InputActionsBindingBase. The private constructor turns the seven-slot array from mapBindings
 * into typed views. It then tags the root and flags the binding dirty until executeBindings clears
 * it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputActionsBinding extends InputActionsBindingBase  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362427, 1);
        viewIds.put(2131362384, 2);
        viewIds.put(2131362383, 3);
        viewIds.put(2131362825, 4);
        viewIds.put(2131362229, 5);
        viewIds.put(2131362042, 6);
    }
    
    public long mDirtyFlags = -1;
    
    public InputActionsBinding(View view) {
        // Seven slots: the root plus the six viewIds entries.
        this(view, InputActionsBinding.mapBindings(view, 7, viewIds));
    }

    // bindings holds the layout's views by their index in viewIds; index 0 is the root
    private InputActionsBinding(View view, Object[] bindings) {
        // Slot 3 becomes clearButton and slot 2 becomes actionButton, because the base constructor
        // takes clearButton before actionButton. Swapping these indices would swap the two
        // buttons' roles.
        super(view, (MaterialButton) bindings[6], (TextInputEditText) bindings[5], (ImageButton) bindings[3],
                (ImageButton) bindings[2]);
        LinearLayout zoomableNavig = (LinearLayout) bindings[1];
        TextInputLayout textLayout = (TextInputLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(view);

        synchronized(this) {
            // Set under the instance lock so hasPendingBindings sees it. It stays 1 until
            // executeBindings sets 0.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
