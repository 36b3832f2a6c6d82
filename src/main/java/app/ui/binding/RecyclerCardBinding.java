/*
 * Binds a card layout with a TextView and a RecyclerView on a ConstraintLayout root, using a
 * 3-slot array from mapBindings. The constructor calls super with 0 and null, and no view from the
 * array is passed to it; the two views are cast into locals. Dirty bits under the instance lock
 * mark pending rebinds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelrerel.easyaccountskt.R;

import databinding.BindingBase;

public final class RecyclerCardBinding
extends FragmentHostBindingBase {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();

		viewIdMap.put(R.id.text_view, 1);
		viewIdMap.put(R.id.recycler_view_card, 2);
	}

	public long mDirtyFlags = -1;

	public RecyclerCardBinding(final View rootView) {
		this(rootView, BindingBase.mapBindings(rootView, 3, viewIdMap));
	}

	// The views are looked up before the base class is set up.
	private RecyclerCardBinding(final View rootView, final Object[] bindings) {
		super(rootView, 0, null);
		final androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
		final android.widget.TextView textView = (android.widget.TextView) bindings[1];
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
		// Marks bit 0 dirty before asking for a rebind, so hasPendingBindings reports true right
		// after.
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
