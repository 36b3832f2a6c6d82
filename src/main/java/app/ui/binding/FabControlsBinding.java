/*
 * Binds a five-view control layout: the static map gives each view id a slot in the array that
 * BindingBase.mapBindings fills from the root, and the private constructor casts those slots into
 * the base class fields, for example primary_action_button at slot 3 into primaryButton and label
 * at slot 1 into iconView. A long of dirty bits, guarded by the instance lock, records whether a
 * rebind is pending; invalidateAll sets it and asks for a rebind, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelrerel.easyaccountskt.R;

import databinding.BindingBase;

public final class FabControlsBinding
extends FabControlsBase {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();

		viewIdMap.put(R.id.label, 1);
		viewIdMap.put(R.id.secondary_action_button, 2);
		viewIdMap.put(R.id.primary_action_button, 3);
		viewIdMap.put(R.id.secondary_fab, 4);
		viewIdMap.put(R.id.primary_fab, 5);
	}

	public long mDirtyFlags = -1;

	public FabControlsBinding(final View rootView) {
		// The size 6 is the five mapped ids plus slot 0, which holds the root ConstraintLayout.
		this(rootView, BindingBase.mapBindings(rootView, 6, viewIdMap));
	}

	// The views are looked up once and handed on to the base class.
	private FabControlsBinding(final View rootView, final Object[] bindings) {
		super(rootView, (com.google.android.material.button.MaterialButton) bindings[3],
			(com.google.android.material.button.MaterialButton) bindings[2],
			(com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5],
			(com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4],
			(android.widget.ImageView) bindings[1]);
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
