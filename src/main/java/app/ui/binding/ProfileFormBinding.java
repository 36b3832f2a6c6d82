/*
 * Binds a three-input profile form with a button. mapBindings fills eight slots from the static
 * map plus the root, and the constructor passes the button and the three TextInputEditTexts to
 * ThreeInputBindingBase, while the three input layouts are only cast into locals. mDirtyFlags is
 * read and written under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelrerel.easyaccountskt.R;

import databinding.BindingBase;

public final class ProfileFormBinding
extends ThreeInputBindingBase {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();

		viewIdMap.put(R.id.layout_10, 1);
		viewIdMap.put(R.id.input_10, 2);
		viewIdMap.put(R.id.layout_12, 3);
		viewIdMap.put(R.id.input_12, 4);
		viewIdMap.put(R.id.layout_11, 5);
		viewIdMap.put(R.id.input_11, 6);
		viewIdMap.put(R.id.button_profile, 7);
	}

	public long mDirtyFlags = -1;

	public ProfileFormBinding(final View rootView) {
		this(rootView, BindingBase.mapBindings(rootView, 8, viewIdMap));
	}

	// The views are looked up once and handed on to the base class.
	private ProfileFormBinding(final View rootView, final Object[] bindings) {
		// Slot numbers do not follow the id numbers: the inputs go in as slots 2, 6 and 4, that is
		// input_10, input_11 and input_12. The base therefore receives them in id order even
		// though the map lists input_12 before input_11.
		super(rootView, (com.google.android.material.button.MaterialButton) bindings[7],
			(com.google.android.material.textfield.TextInputEditText) bindings[2],
			(com.google.android.material.textfield.TextInputEditText) bindings[6],
			(com.google.android.material.textfield.TextInputEditText) bindings[4]);
		final com.google.android.material.textfield.TextInputLayout layoutFirst = (com.google.android.material.textfield.TextInputLayout) bindings[1];
		final com.google.android.material.textfield.TextInputLayout layoutSecond = (com.google.android.material.textfield.TextInputLayout) bindings[5];
		final com.google.android.material.textfield.TextInputLayout layoutThird = (com.google.android.material.textfield.TextInputLayout) bindings[3];
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(rootView);
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		executeBindings();
	}

	/**
	 * Sets the dirty bit and requests a rebind, after which hasPendingBindings returns true.
	 */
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
