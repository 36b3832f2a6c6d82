/*
 * Wraps a 16-slot array from R. Fifteen slots are cast to their widget types, but only slot 6
 * reaches BaseInputBinding, as textInput. The other fourteen casts only check types at
 * construction. dirtyFlags is set to 1 before S() and cleared by executeBindings(), both under the
 * object's monitor.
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

public final class InputFormBinding extends BaseInputBinding {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long dirtyFlags = -1L;

    public InputFormBinding(View root) {
        this(root, R(root, 16, VIEW_INDEXES));
    }

    private InputFormBinding(View root, Object[] bindings) {
        // textInput comes from slot 6, not from slots 4, 8 or 2, which also hold TextInputEditText
        // views. Changing the index changes which edit text the field exposes.
        super(root,
                ((TextInputEditText) bindings[6]));
        // The remaining views are only type-checked
        MaterialButton button = (MaterialButton) bindings[15];
        // Three more edit texts, four radio buttons, two radio groups and four input layouts. A
        // view whose type differs from its cast throws ClassCastException and aborts construction.
        TextInputEditText firstInput = (TextInputEditText) bindings[4];
        TextInputEditText secondInput = (TextInputEditText) bindings[8];
        TextInputEditText thirdInput = (TextInputEditText) bindings[2];
        MaterialRadioButton firstRadioButton = (MaterialRadioButton) bindings[14];
        MaterialRadioButton secondRadioButton = (MaterialRadioButton) bindings[13];
        MaterialRadioButton thirdRadioButton = (MaterialRadioButton) bindings[11];
        MaterialRadioButton fourthRadioButton = (MaterialRadioButton) bindings[10];
        RadioGroup firstRadioGroup = (RadioGroup) bindings[12];
        RadioGroup secondRadioGroup = (RadioGroup) bindings[9];
        TextInputLayout firstInputLayout = (TextInputLayout) bindings[3];
        TextInputLayout secondInputLayout = (TextInputLayout) bindings[7];
        TextInputLayout thirdInputLayout = (TextInputLayout) bindings[1];
        TextInputLayout fourthInputLayout = (TextInputLayout) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        S();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts. After construction dirtyFlags is 1, so this returns true;
            // after executeBindings() it is 0, so it returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // View ids mapped to their positions in the bindings array
    static {
        // Ids must be distinct. SparseIntArray.put on an existing key replaces its position, so
        // two lines with one id would keep only the later slot.
        VIEW_INDEXES.put(2131362818, 1);
        VIEW_INDEXES.put(2131362222, 2);
        VIEW_INDEXES.put(2131362810, 3);
        VIEW_INDEXES.put(2131362210, 4);
        VIEW_INDEXES.put(2131362821, 5);
        VIEW_INDEXES.put(2131362225, 6);
        VIEW_INDEXES.put(2131362814, 7);
        VIEW_INDEXES.put(2131362217, 8);
        VIEW_INDEXES.put(2131362636, 9);
        VIEW_INDEXES.put(2131362632, 10);
        VIEW_INDEXES.put(2131362631, 11);
        VIEW_INDEXES.put(2131362634, 12);
        VIEW_INDEXES.put(2131362621, 13);
        VIEW_INDEXES.put(2131362620, 14);
        VIEW_INDEXES.put(2131361985, 15);
    }
}
