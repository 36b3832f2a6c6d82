/*
 * Binds a form layout rooted in a ConstraintLayout to BankAccountBinding. A MaterialButton, two
 * TextInputEditTexts, an AutoCompleteTextView and two MaterialRadioButtons are taken by slot from
 * the array built over VIEWS_WITH_IDS. Construction then marks one pending change under this
 * object's lock, which stays until executeBindings() clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding extends BankAccountBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131362813, 1);
        FormBinding.VIEWS_WITH_IDS.put(2131362213, 2);
        FormBinding.VIEWS_WITH_IDS.put(2131362808, 3);
        FormBinding.VIEWS_WITH_IDS.put(2131362208, 4);
        FormBinding.VIEWS_WITH_IDS.put(2131362809, 5);
        FormBinding.VIEWS_WITH_IDS.put(2131362209, 6);
        FormBinding.VIEWS_WITH_IDS.put(2131362638, 7);
        FormBinding.VIEWS_WITH_IDS.put(2131362625, 8);
        FormBinding.VIEWS_WITH_IDS.put(2131362633, 9);
        FormBinding.VIEWS_WITH_IDS.put(2131362046, 10);
    }

    public FormBinding(final View view) {
        // 11 is the root slot plus the ten mapped slots; bindings[10], the button, is the highest
        // read.
        this(view, h0.e_2.R(view, 11, FormBinding.VIEWS_WITH_IDS));
    }

    private FormBinding(final View view, final Object[] bindings) {
        // The button in slot 10 comes first, then the inputs from slots 4 and 6, the dropdown from
        // slot 2, and the radio buttons from slots 8 and 9.
        super(view, (MaterialButton) bindings[10], (TextInputEditText) bindings[4], (TextInputEditText) bindings[6], (AutoCompleteTextView) bindings[2], (MaterialRadioButton) bindings[8], (MaterialRadioButton) bindings[9]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Set under the lock hasPendingBindings() and executeBindings() share; hasPendingBindings() stays true until executeBindings() clears it.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        S();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

}
