/*
 * Holds a MaterialButton, a TextInputEditText, two LinearLayouts and a RecyclerView as public
 * final fields, assigned once in the constructor after the root view goes to BindingBase with 0
 * and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import base.BindingBase;

public abstract class FormBaseBinding extends BindingBase {

    public final MaterialButton actionButton;
    public final TextInputEditText inputField;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final RecyclerView recyclerView;

    /**
     * leftLayout and rightLayout share a type, so only argument order decides which is which.
     */
    public FormBaseBinding(View view, MaterialButton actionButton, TextInputEditText inputField,
            LinearLayout leftLayout, LinearLayout rightLayout, RecyclerView recyclerView) {
        super(view, 0, null);
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.recyclerView = recyclerView;
    }
}
