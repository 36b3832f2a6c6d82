/*
 * Holds a RecyclerView and a TextView as final fields, set once by the constructor after the base
 * is built from the root view with 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends h0.e_2 {
    public final RecyclerView recyclerView;
    public final TextView textView;

    public RecyclerBindingBase(final View view, final RecyclerView recyclerView, final TextView textView) {
        super(view, 0, null);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
