/*
 * Binds a ConstraintLayout root holding an ad view, a status text, four text input layouts with
 * four inputs (one an auto-complete field), a spinner, a switch and a button. It passes nine of
 * these views to SettingsBindingBase. The public constructor maps fourteen slots through viewIds.
 * The private constructor casts them, clears and sets the root tag, and flags the binding dirty
 * until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsBinding3 extends SettingsBindingBase  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131361908, 1);
        viewIds.put(2131362909, 2);
        // Slots 3 to 10 come in pairs: each odd slot is a TextInputLayout and the next even slot
        // an input. For example, slot 3 is a layout and slot 4 an edit text.
        viewIds.put(2131362834, 3);
        viewIds.put(2131362237, 4);
        viewIds.put(2131362833, 5);
        viewIds.put(2131362236, 6);
        viewIds.put(2131362816, 7);
        viewIds.put(2131362220, 8);
        viewIds.put(2131362837, 9);
        viewIds.put(2131362242, 10);
        viewIds.put(2131362761, 11);
        viewIds.put(2131362046, 12);
        viewIds.put(2131362786, 13);
    }
    
    public long mDirtyFlags = -1;
    
    public SettingsBinding3(View view) {
        // 14 is the thirteen viewIds entries plus the root slot.
        this(view, SettingsBinding3.mapBindings(view, 14, viewIds));
    }

    // bindings holds the layout's views by their index in viewIds; index 0 is the root
    private SettingsBinding3(View view, Object[] bindings) {
        // The base constructor takes textInput, autoCompleteInput, emailInput and passwordInput in
        // that order, so slots 8, 6, 4 and 10 fill them. The layouts in slots 3, 5, 7 and 9 are
        // not passed.
        super(view, (AdView) bindings[1], (MaterialButton) bindings[12], (TextInputEditText) bindings[8],
                (AutoCompleteTextView) bindings[6], (TextInputEditText) bindings[4], (TextInputEditText) bindings[10],
                (Spinner) bindings[11], (SwitchMaterial) bindings[13], (TextView) bindings[2]);
        TextInputLayout textInputLayout = (TextInputLayout) bindings[7];
        TextInputLayout autoCompleteLayout = (TextInputLayout) bindings[5];
        TextInputLayout emailLayout = (TextInputLayout) bindings[3];
        TextInputLayout passwordLayout = (TextInputLayout) bindings[9];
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
