/*
 * Holds one final RecyclerView, stored as inventoryRecyclerView after the root view goes to
 * BindingBase with 0 and null.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

public abstract class ListContainerBase
extends BindingBase {
	
	public final androidx.recyclerview.widget.RecyclerView inventoryRecyclerView;

	public ListContainerBase(final View rootView, final androidx.recyclerview.widget.RecyclerView recyclerView) {
		super(rootView, 0, null);
		this.inventoryRecyclerView = recyclerView;
	}

}
