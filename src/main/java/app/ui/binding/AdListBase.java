/*
 * Holds a fixed AdView and RecyclerView for one screen, storing both as final fields after passing
 * the root view to BindingBase with 0 and null.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

public abstract class AdListBase
extends BindingBase {

	public final com.google.android.gms.ads.AdView adView;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;

	public AdListBase(final View rootView, final com.google.android.gms.ads.AdView adView, final androidx.recyclerview.widget.RecyclerView recyclerView) {
		super(rootView, 0, null);
		this.adView = adView;
		this.recyclerView = recyclerView;
	}

}
