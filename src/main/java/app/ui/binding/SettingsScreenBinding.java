/*
 * Wraps a 29-slot array from R for a form whose slot 0 is a ScrollView. Nineteen views go to
 * SettingsFormBindingBase, nine more are cast only to check their types, and slot 0's tag is
 * cleared. Apart from its starting dirty value, it follows the same construct-then-S() sequence as
 * the sibling bindings. executeBindings() zeroes the flags without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsScreenBinding extends SettingsFormBindingBase {
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * This holds -1L only between super(...) returning and the synchronized block below, where it
     * becomes 0x2L.
     */
    public long dirtyFlags = -1L;

    public SettingsScreenBinding(View root) {
        this(root, R(root, 29, VIEW_INDEXES));
    }

    private SettingsScreenBinding(View root, Object[] bindings) {
        // Slot 13 is an AutoCompleteTextView among the TextInputEditText arguments, and slot 7 is
        // an ImageView. The radio buttons come from slots 15, 23, 16 and 24, in that order. Each
        // cast must match the layout or construction throws ClassCastException.
        super(root,
                ((AdView) bindings[1]),
                ((MaterialButton) bindings[25]),
                ((MaterialCardView) bindings[17]),
                ((TextInputEditText) bindings[21]),
                ((TextInputEditText) bindings[6]),
                ((TextInputEditText) bindings[9]),
                ((AutoCompleteTextView) bindings[13]),
                ((TextInputEditText) bindings[3]),
                ((TextInputEditText) bindings[11]),
                ((TextInputEditText) bindings[19]),
                ((ImageView) bindings[7]),
                ((MaterialRadioButton) bindings[15]),
                ((MaterialRadioButton) bindings[23]),
                ((MaterialRadioButton) bindings[16]),
                ((MaterialRadioButton) bindings[24]),
                ((TextView) bindings[28]),
                ((TextView) bindings[26]),
                ((TextView) bindings[27]),
                ((TextInputLayout) bindings[8]));
        // The remaining views are only type-checked
        LinearLayout linearLayout = (LinearLayout) bindings[4];
        // Two radio groups and six input layouts are cast here but not stored, so code outside
        // this class cannot reach them through this binding.
        RadioGroup firstRadioGroup = (RadioGroup) bindings[14];
        RadioGroup secondRadioGroup = (RadioGroup) bindings[22];
        TextInputLayout firstInputLayout = (TextInputLayout) bindings[20];
        TextInputLayout secondInputLayout = (TextInputLayout) bindings[5];
        TextInputLayout thirdInputLayout = (TextInputLayout) bindings[12];
        TextInputLayout fourthInputLayout = (TextInputLayout) bindings[2];
        TextInputLayout fifthInputLayout = (TextInputLayout) bindings[10];
        TextInputLayout sixthInputLayout = (TextInputLayout) bindings[18];
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // The other bindings here start at 0x1L. hasPendingBindings() only tests for nonzero, so it reports
            // true either way.
            dirtyFlags = 0x2L;
        }
        S();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets every bit, including the 0x2L set by the constructor.
            dirtyFlags = 0;
        }
    }

    /**
     * This reads under the same lock that executeBindings() writes under, so a clear on one thread is seen by
     * the next call on any thread.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // View ids mapped to their positions in the bindings array
    static {
        // Twenty-eight ids cover slots 1 to 28. Several also appear in InputFormBinding's table at
        // different positions, such as the one at slot 2 here and slot 1 there, so each table fits
        // only its own layout.
        VIEW_INDEXES.put(2131361908, 1);
        VIEW_INDEXES.put(2131362818, 2);
        VIEW_INDEXES.put(2131362222, 3);
        VIEW_INDEXES.put(2131362417, 4);
        VIEW_INDEXES.put(2131362810, 5);
        VIEW_INDEXES.put(2131362210, 6);
        VIEW_INDEXES.put(2131362373, 7);
        VIEW_INDEXES.put(2131362870, 8);
        VIEW_INDEXES.put(2131362214, 9);
        VIEW_INDEXES.put(2131362821, 10);
        VIEW_INDEXES.put(2131362225, 11);
        VIEW_INDEXES.put(2131362814, 12);
        VIEW_INDEXES.put(2131362217, 13);
        VIEW_INDEXES.put(2131362636, 14);
        VIEW_INDEXES.put(2131362622, 15);
        VIEW_INDEXES.put(2131362627, 16);
        VIEW_INDEXES.put(2131362141, 17);
        VIEW_INDEXES.put(2131362838, 18);
        VIEW_INDEXES.put(2131362243, 19);
        VIEW_INDEXES.put(2131362806, 20);
        VIEW_INDEXES.put(2131362207, 21);
        VIEW_INDEXES.put(2131362637, 22);
        VIEW_INDEXES.put(2131362623, 23);
        VIEW_INDEXES.put(2131362628, 24);
        VIEW_INDEXES.put(2131361985, 25);
        VIEW_INDEXES.put(2131362855, 26);
        VIEW_INDEXES.put(2131362862, 27);
        VIEW_INDEXES.put(2131362854, 28);
    }
}
