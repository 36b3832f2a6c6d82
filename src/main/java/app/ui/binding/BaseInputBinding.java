/*
 * Keeps a single TextInputEditText as a public final field, next to the root view given to e_2.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import h0.e_2;

public abstract class BaseInputBinding extends e_2 {
    public final TextInputEditText textInput;

    public BaseInputBinding(View root, TextInputEditText textInput) {
        super(root, 0, null);
        this.textInput = textInput;
    }
}
