/*
 * Holds a submit MaterialButton and three TextInputEditTexts, set once in the constructor, and
 * offers inflate(), which inflates R.layout.fragment_add_invoice_item through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingUtil;
import com.pelrerel.easyaccountskt.R;

public abstract class ThreeInputBindingBase extends h0.e_2 {
    public final TextInputEditText firstInput;
    public final MaterialButton submitButton;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;

    public ThreeInputBindingBase(final View view, final MaterialButton submitButton, final TextInputEditText firstInput, final TextInputEditText secondInput, final TextInputEditText thirdInput) {
        super(view, 0, null);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    /**
     * Typed as this class, so the return throws ClassCastException if that layout's binding is of
     * another class; a null root is allowed only when not attaching.
     */
    public static ThreeInputBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_invoice_item, root, attachToRoot);
    }
}
