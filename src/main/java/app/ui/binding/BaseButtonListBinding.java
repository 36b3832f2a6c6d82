/*
 * Holds one MaterialButton and one RecyclerView as public final fields, each set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import h0.e_2;

public abstract class BaseButtonListBinding extends e_2 {
    public final MaterialButton button;
    public final RecyclerView recyclerView;

    public BaseButtonListBinding(View root, MaterialButton button, RecyclerView recyclerView) {
        // Only root reaches e_2, along with a fixed 0 and null.
        super(root, 0, null);
        this.button = button;
        this.recyclerView = recyclerView;
    }
}
