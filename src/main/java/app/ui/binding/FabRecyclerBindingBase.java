/*
 * Stores a FloatingActionButton and a RecyclerView as public final fields, assigned once after the
 * root view goes to BindingBase with 0 and null.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import base.BindingBase;

public abstract class FabRecyclerBindingBase extends BindingBase {

    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;

    public FabRecyclerBindingBase(View view, FloatingActionButton fab, RecyclerView recyclerView) {
        super(view, 0, null);
        this.fab = fab;
        this.recyclerView = recyclerView;
    }
}
