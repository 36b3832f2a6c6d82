/*
 * Holds one final RecyclerView reference, stored after the root view is passed to BindingBase with
 * 0 and null.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

public abstract class ListBindingBase
extends BindingBase {
	
	public final androidx.recyclerview.widget.RecyclerView recyclerView;

	public ListBindingBase(final View rootView, final androidx.recyclerview.widget.RecyclerView recyclerView) {
		super(rootView, 0, null);
		this.recyclerView = recyclerView;
	}

}
