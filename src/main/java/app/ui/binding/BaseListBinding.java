/*
 * Keeps a RecyclerView and a TextView as public final fields, assigned once without null checks,
 * next to the root view given to e_2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import h0.e_2;

public abstract class BaseListBinding extends e_2 {
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public BaseListBinding(View root, RecyclerView recyclerView, TextView titleView) {
        super(root, 0, null);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
