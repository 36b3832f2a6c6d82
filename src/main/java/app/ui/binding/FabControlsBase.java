/*
 * Holds final references to the two MaterialButtons, two FloatingActionButtons and one ImageView
 * of a control layout, set once by the constructor after the root goes to BindingBase.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

public abstract class FabControlsBase
extends BindingBase {

	public final com.google.android.material.button.MaterialButton primaryButton;
	public final com.google.android.material.button.MaterialButton secondaryButton;
	public final com.google.android.material.floatingactionbutton.FloatingActionButton primaryFab;
	public final com.google.android.material.floatingactionbutton.FloatingActionButton secondaryFab;
	public final android.widget.ImageView iconView;

	/**
	 * The two button parameters share a type, and so do the two FAB parameters, so a caller that
	 * swaps either pair still compiles but binds the wrong widget to each field.
	 */
	public FabControlsBase(final View rootView, final com.google.android.material.button.MaterialButton primaryButton, final com.google.android.material.button.MaterialButton secondaryButton, final com.google.android.material.floatingactionbutton.FloatingActionButton primaryFab, final com.google.android.material.floatingactionbutton.FloatingActionButton secondaryFab, final android.widget.ImageView iconView) {
		super(rootView, 0, null);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.primaryFab = primaryFab;
		this.secondaryFab = secondaryFab;
		this.iconView = iconView;
	}

}
