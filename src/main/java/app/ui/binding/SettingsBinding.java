/*
 * Binds a settings screen to SettingsBase: mapBindings fills 16 slots from fifteen mapped ids plus
 * the root ConstraintLayout at slot 0. The constructor forwards thirteen views and keeps the radio
 * group and a linear layout as locals. It then clears the root tag, calls setRootTag, marks bit 0
 * dirty under the instance lock and runs executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelrerel.easyaccountskt.R;

import databinding.BindingBase;

public final class SettingsBinding
extends SettingsBase {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();

		viewIdMap.put(R.id.ad, 1);
		viewIdMap.put(R.id.radio_group, 2);
		viewIdMap.put(R.id.radio_button_2, 3);
		viewIdMap.put(R.id.radio_button_1, 4);
		viewIdMap.put(R.id.radio_button_3, 5);
		viewIdMap.put(R.id.title_1, 6);
		viewIdMap.put(R.id.title_2, 7);
		viewIdMap.put(R.id.title_3, 8);
		viewIdMap.put(R.id.linear_layout, 9);
		viewIdMap.put(R.id.recycler_view_settings, 10);
		viewIdMap.put(R.id.title_4, 11);
		viewIdMap.put(R.id.title_6, 12);
		viewIdMap.put(R.id.title_5, 13);
		viewIdMap.put(R.id.fab, 14);
		viewIdMap.put(R.id.extended_fab, 15);
	}

	public long mDirtyFlags = -1;

	public SettingsBinding(final View rootView) {
		this(rootView, BindingBase.mapBindings(rootView, 16, viewIdMap));
	}

	// The views are looked up once and handed on to the base class.
	private SettingsBinding(final View rootView, final Object[] bindings) {
		// Slots follow map order, not id numbers: radio_button_1 is slot 4 and radio_button_2 is
		// slot 3, yet they become radioFirst and radioSecond. Likewise title_5 at slot 13 becomes
		// titleFifth and title_6 at slot 12 becomes titleSixth. Editing the map without matching
		// these indices binds the wrong view.
		super(rootView, (com.google.android.gms.ads.AdView) bindings[1],
			(com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14],
			(com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[15],
			(android.widget.RadioButton) bindings[4],
			(android.widget.RadioButton) bindings[3],
			(android.widget.RadioButton) bindings[5],
			(androidx.recyclerview.widget.RecyclerView) bindings[10],
			(android.widget.TextView) bindings[6],
			(android.widget.TextView) bindings[7],
			(android.widget.TextView) bindings[8],
			(android.widget.TextView) bindings[11],
			(android.widget.TextView) bindings[13],
			(android.widget.TextView) bindings[12]);
		final android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[9];
		final android.widget.RadioGroup radioGroup = (android.widget.RadioGroup) bindings[2];
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(rootView);
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		executeBindings();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags == 0x0L) {
				return false;
			}
		}
		return true;
	}

}
