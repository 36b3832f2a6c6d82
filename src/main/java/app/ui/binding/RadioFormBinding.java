/*
 * Binds an entry form with four text inputs, a radio group and a submit button to
 * UpdateEntryFormBase. mapBindings fills 13 slots, twelve mapped ids plus the root
 * ConstraintLayout at slot 0, and the constructor forwards the button, the four inputs and one
 * radio button. The radio group, the second radio button and the four input layouts are cast into
 * locals only. A long of dirty bits under the instance lock records pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelrerel.easyaccountskt.R;

import databinding.BindingBase;

public final class RadioFormBinding
extends UpdateEntryFormBase {
	
	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();

		viewIdMap.put(R.id.layout_5, 1);
		viewIdMap.put(R.id.input_5, 2);
		viewIdMap.put(R.id.layout_7, 3);
		viewIdMap.put(R.id.input_7, 4);
		viewIdMap.put(R.id.layout_2, 5);
		viewIdMap.put(R.id.input_2, 6);
		viewIdMap.put(R.id.layout_4, 7);
		viewIdMap.put(R.id.input_4, 8);
		viewIdMap.put(R.id.radio_category, 9);
		viewIdMap.put(R.id.radio_chores, 10);
		viewIdMap.put(R.id.radio_employment, 11);
		viewIdMap.put(R.id.button_submit, 12);
	}

	/**
	 * -1 sets all 64 bits until the constructor replaces it with 1.
	 */
	public long mDirtyFlags = -1;

	public RadioFormBinding(final View rootView) {
		this(rootView, BindingBase.mapBindings(rootView, 13, viewIdMap));
	}

	// The views are looked up once and handed on to the base class.
	private RadioFormBinding(final View rootView, final Object[] bindings) {
		// Inputs go to the base in id order, input_2, input_4, input_5 and input_7, which are
		// slots 6, 8, 2 and 4. Only radio_employment at slot 11 is passed; radio_chores stays in a
		// local.
		super(rootView, (com.google.android.material.button.MaterialButton) bindings[12],
			(com.google.android.material.textfield.TextInputEditText) bindings[6],
			(com.google.android.material.textfield.TextInputEditText) bindings[8],
			(com.google.android.material.textfield.TextInputEditText) bindings[2],
			(com.google.android.material.textfield.TextInputEditText) bindings[4],
			(com.google.android.material.radiobutton.MaterialRadioButton) bindings[11]);
		final com.google.android.material.radiobutton.MaterialRadioButton radioChores = (com.google.android.material.radiobutton.MaterialRadioButton) bindings[10];
		final android.widget.RadioGroup radioCategory = (android.widget.RadioGroup) bindings[9];
		final com.google.android.material.textfield.TextInputLayout layout2 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
		final com.google.android.material.textfield.TextInputLayout layout4 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
		final com.google.android.material.textfield.TextInputLayout layout5 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
		final com.google.android.material.textfield.TextInputLayout layout7 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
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
