/*
 * Binds a ConstraintLayout root that holds a text input layout, its edit text, a radio group, two
 * radio buttons and a button. ButtonInputRadioBaseBinding receives the button, the edit text and
 * one radio button. The seven-slot array from mapBindings is cast slot by slot. The root is then
 * tagged and the dirty flag set until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RadioFormBinding2 extends ButtonInputRadioBaseBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362839, 1);
        viewIds.put(2131362244, 2);
        viewIds.put(2131362635, 3);
        viewIds.put(2131362630, 4);
        viewIds.put(2131362629, 5);
        viewIds.put(2131362048, 6);
    }
    
    public long mDirtyFlags = -1;
    
    public RadioFormBinding2(View view) {
        // Seven slots: the root plus the six viewIds entries.
        this(view, RadioFormBinding2.mapBindings(view, 7, viewIds));
    }

    // bindings holds the layout's views by their index in viewIds; index 0 is the root
    private RadioFormBinding2(View view, Object[] bindings) {
        // Only slot 4's radio button is passed to the base class. Slot 5 holds a second radio
        // button and slot 3 the RadioGroup.
        super(view, (MaterialButton) bindings[6], (TextInputEditText) bindings[2], (MaterialRadioButton) bindings[4]);
        MaterialRadioButton radioUnit1 = (MaterialRadioButton) bindings[5];
        RadioGroup radioUnits = (RadioGroup) bindings[3];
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
        // Nonzero from construction, so this is true until executeBindings stores 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
