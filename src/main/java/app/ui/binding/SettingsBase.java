/*
 * Holds final references to the views of a settings screen: an AdView, a FloatingActionButton, an
 * ExtendedFloatingActionButton, three RadioButtons, a RecyclerView and six TextViews. The single
 * constructor passes the root to BindingBase with 0 and null and stores each argument unchanged,
 * without null checks.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

public abstract class SettingsBase
extends BindingBase {

	public final com.google.android.gms.ads.AdView adView;
	public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
	public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton extendedFab;
	public final android.widget.RadioButton radioFirst;
	public final android.widget.RadioButton radioSecond;
	public final android.widget.RadioButton radioThird;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	public final android.widget.TextView titleFirst;
	public final android.widget.TextView titleSecond;
	public final android.widget.TextView titleThird;
	public final android.widget.TextView titleFourth;
	public final android.widget.TextView titleFifth;
	public final android.widget.TextView titleSixth;

	/**
	 * Parameters are positional, and the RadioButtons share one type and the TextViews another. A
	 * subclass that passes them out of order still compiles and binds, for example, the second
	 * title to titleFirst. The field numbering comes only from argument position, not from any
	 * view id.
	 */
	public SettingsBase(final View rootView, final com.google.android.gms.ads.AdView adView, final com.google.android.material.floatingactionbutton.FloatingActionButton fab, final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton extendedFab, final android.widget.RadioButton radioFirst, final android.widget.RadioButton radioSecond, final android.widget.RadioButton radioThird, final androidx.recyclerview.widget.RecyclerView recyclerView, final android.widget.TextView titleFirst, final android.widget.TextView titleSecond, final android.widget.TextView titleThird, final android.widget.TextView titleFourth, final android.widget.TextView titleFifth, final android.widget.TextView titleSixth) {
		super(rootView, 0, null);
		this.adView = adView;
		this.fab = fab;
		this.extendedFab = extendedFab;
		this.radioFirst = radioFirst;
		this.radioSecond = radioSecond;
		this.radioThird = radioThird;
		this.recyclerView = recyclerView;
		this.titleFirst = titleFirst;
		this.titleSecond = titleSecond;
		this.titleThird = titleThird;
		this.titleFourth = titleFourth;
		this.titleFifth = titleFifth;
		this.titleSixth = titleSixth;
	}

}
