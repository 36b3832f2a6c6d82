/*
 * Binds a two-field form with a submit button, filling a 6-slot array from mapBindings with the
 * root ConstraintLayout at slot 0. The map belongs to this class alone, so ids such as input_7 and
 * button_submit get their own slot numbers here whatever other maps do with them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelrerel.easyaccountskt.R;

import databinding.BindingBase;

public final class TwoFieldFormBinding
extends TwoFieldFormBase {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();

		viewIdMap.put(R.id.layout_7, 1);
		viewIdMap.put(R.id.input_7, 2);
		viewIdMap.put(R.id.layout_2, 3);
		viewIdMap.put(R.id.input_2, 4);
		viewIdMap.put(R.id.button_submit, 5);
	}

	public long mDirtyFlags = -1;

	public TwoFieldFormBinding(final View rootView) {
		this(rootView, BindingBase.mapBindings(rootView, 6, viewIdMap));
	}

	// The views are looked up once and handed on to the base class.
	private TwoFieldFormBinding(final View rootView, final Object[] bindings) {
		// firstInput receives slot 4, which is input_2, and secondInput receives slot 2, which is
		// input_7. The field order therefore follows id number rather than map order.
		super(rootView, (com.google.android.material.button.MaterialButton) bindings[5],
			(com.google.android.material.textfield.TextInputEditText) bindings[4],
			(com.google.android.material.textfield.TextInputEditText) bindings[2]);
		final com.google.android.material.textfield.TextInputLayout layout2 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
		final com.google.android.material.textfield.TextInputLayout layout7 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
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
