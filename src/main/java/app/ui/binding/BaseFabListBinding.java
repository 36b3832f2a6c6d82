/*
 * Holds one FloatingActionButton and one RecyclerView as public final fields, set once when
 * constructed.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import h0.e_2;

public abstract class BaseFabListBinding extends e_2 {
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;

    public BaseFabListBinding(View root, FloatingActionButton fab, RecyclerView recyclerView) {
        // Root goes to e_2 with a fixed 0 and null.
        super(root, 0, null);
        this.fab = fab;
        this.recyclerView = recyclerView;
    }
}
