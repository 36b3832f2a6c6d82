/*
 * Binds a list item layout whose root is a ConstraintLayout: mapBindings fills an 8-slot array
 * from the static id map, and only the RecyclerView in slot 7 is handed to the base class. The
 * other views are cast into locals in the constructor. Dirty bits under the instance lock track
 * pending rebinds; invalidateAll sets them and hasPendingBindings reads them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelrerel.easyaccountskt.R;

import databinding.BindingBase;

public final class ListItemBinding
extends ListBindingBase {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();

		viewIdMap.put(R.id.lay_for_background, 1);
		viewIdMap.put(R.id.layout, 2);
		viewIdMap.put(R.id.text_date_and_time, 3);
		viewIdMap.put(R.id.text_header, 4);
		viewIdMap.put(R.id.text_location, 5);
		viewIdMap.put(R.id.text_mood, 6);
		viewIdMap.put(R.id.recycler_view, 7);
	}

	/**
	 * Starts as -1, with every bit set, until the constructor narrows it to bit 0.
	 */
	public long mDirtyFlags = -1;

	public ListItemBinding(final View rootView) {
		this(rootView, BindingBase.mapBindings(rootView, 8, viewIdMap));
	}

	// The views are looked up once and handed on to the base class.
	private ListItemBinding(final View rootView, final Object[] bindings) {
		super(rootView, (androidx.recyclerview.widget.RecyclerView) bindings[7]);
		// These casts still check each slot's type, so a layout change that puts a different view
		// type at any of slots 1 to 6 throws ClassCastException here.
		final android.widget.LinearLayout layout = (android.widget.LinearLayout) bindings[2];
		final android.widget.TextView textHeader = (android.widget.TextView) bindings[4];
		final android.widget.TextView textLocation = (android.widget.TextView) bindings[5];
		final android.widget.TextView textDateAndTime = (android.widget.TextView) bindings[3];
		final android.widget.TextView textMood = (android.widget.TextView) bindings[6];
		final android.widget.TextView layForBackground = (android.widget.TextView) bindings[1];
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
