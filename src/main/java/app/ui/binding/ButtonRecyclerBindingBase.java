/*
 * Stores a MaterialButton and a RecyclerView as public final fields, set once in the constructor
 * after the root view goes to BindingBase with 0 and null.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import base.BindingBase;

public abstract class ButtonRecyclerBindingBase extends BindingBase {

    public final MaterialButton button;
    public final RecyclerView recyclerView;

    public ButtonRecyclerBindingBase(View view, MaterialButton button, RecyclerView recyclerView) {
        super(view, 0, null);
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
