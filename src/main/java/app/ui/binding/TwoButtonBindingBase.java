/*
 * Holds a layout's positive and negative MaterialButtons, a ProgressBar, a RecyclerView and a
 * title TextView as final fields. The constructor sets them once from arguments given in that
 * order, after the base is built with the root view, 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class TwoButtonBindingBase extends h0.e_2 {
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public TwoButtonBindingBase(final View view, final MaterialButton positiveButton, final MaterialButton negativeButton, final ProgressBar progressBar, final RecyclerView recyclerView, final TextView titleView) {
        super(view, 0, null);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
