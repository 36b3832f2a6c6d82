package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ThreeInputBindingBase extends h0.e_2 {
    public final TextInputEditText firstInput;
    public final MaterialButton submitButton;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;

    /**
     * The submit button comes before the three inputs; subclasses pass views by position, so
     * argument order matters.
     */
    public ThreeInputBindingBase(final View view, final MaterialButton submitButton, final TextInputEditText firstInput, final TextInputEditText secondInput, final TextInputEditText thirdInput) {
        super(view, 0, null);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }
}
