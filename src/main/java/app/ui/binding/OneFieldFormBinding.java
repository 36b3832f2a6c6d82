/*
 * Binds a one-field form: a 4-slot array from mapBindings holds the root ConstraintLayout at 0,
 * the input layout at 1, the input at 2 and the button at 3. The constructor hands slots 3 and 2
 * to the base class, then clears the root tag, calls setRootTag, and marks bit 0 dirty before
 * running executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelrerel.easyaccountskt.R;

import databinding.BindingBase;

public final class OneFieldFormBinding
extends OneFieldFormBase {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();

		viewIdMap.put(R.id.layout_16, 1);
		viewIdMap.put(R.id.input_16, 2);
		viewIdMap.put(R.id.button_one_field, 3);
	}

	/**
	 * -1 sets every bit until the constructor replaces it with 1; any nonzero value counts as
	 * pending.
	 */
	public long mDirtyFlags = -1;

	public OneFieldFormBinding(final View rootView) {
		this(rootView, BindingBase.mapBindings(rootView, 4, viewIdMap));
	}

	// The views are looked up once and handed on to the base class.
	private OneFieldFormBinding(final View rootView, final Object[] bindings) {
		super(rootView, (com.google.android.material.button.MaterialButton) bindings[3],
			(com.google.android.material.textfield.TextInputEditText) bindings[2]);
		final com.google.android.material.textfield.TextInputLayout layout16 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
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
