/*
 * Binds a layout holding one RecyclerView under a ConstraintLayout root. mapBindings fills two
 * slots, the root at 0 and recycler_view_container at 1, and slot 1 becomes the base field
 * inventoryRecyclerView. The constructor then clears the root tag, calls setRootTag, marks bit 0
 * of mDirtyFlags under the instance lock and runs executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelrerel.easyaccountskt.R;

import databinding.BindingBase;

public final class RecyclerContainerBinding
extends ListContainerBase {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();

		viewIdMap.put(R.id.recycler_view_container, 1);
	}

	public long mDirtyFlags = -1;

	public RecyclerContainerBinding(final View rootView) {
		this(rootView, BindingBase.mapBindings(rootView, 2, viewIdMap));
	}

	// The views are looked up once and handed on to the base class.
	private RecyclerContainerBinding(final View rootView, final Object[] bindings) {
		super(rootView, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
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
