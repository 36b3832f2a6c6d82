/*
 * Binds a registration form to AccountSettingsBase. mapBindings fills 17 slots, sixteen mapped ids
 * plus the root, and the constructor forwards thirteen of them, including slot 0. The inner card
 * and three input layouts are cast into locals only. A long of dirty bits, read and written under
 * the instance lock, records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelrerel.easyaccountskt.R;

import databinding.BindingBase;

public final class RegistrationFormBinding
extends AccountSettingsBase {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();

		viewIdMap.put(R.id.card_view_text, 1);
		viewIdMap.put(R.id.title_text_view, 2);
		viewIdMap.put(R.id.layout_9, 3);
		viewIdMap.put(R.id.input_9, 4);
		viewIdMap.put(R.id.layout_6, 5);
		viewIdMap.put(R.id.input_6, 6);
		viewIdMap.put(R.id.layout_14, 7);
		viewIdMap.put(R.id.input_14, 8);
		viewIdMap.put(R.id.layout_15, 9);
		viewIdMap.put(R.id.input_15, 10);
		viewIdMap.put(R.id.layout_3, 11);
		viewIdMap.put(R.id.input_3, 12);
		viewIdMap.put(R.id.layout_8, 13);
		viewIdMap.put(R.id.input_8, 14);
		viewIdMap.put(R.id.checkbox, 15);
		viewIdMap.put(R.id.button_register, 16);
	}

	/**
	 * -1 sets every bit until the constructor narrows it to 1.
	 */
	public long mDirtyFlags = -1;

	public RegistrationFormBinding(final View rootView) {
		this(rootView, BindingBase.mapBindings(rootView, 17, viewIdMap));
	}

	// The views are looked up once and handed on to the base class.
	private RegistrationFormBinding(final View rootView, final Object[] bindings) {
		// The mapping is not in id order: input_3 at slot 12 becomes accountInput, input_6 at slot
		// 6 commentInput, input_8 at slot 14 dateInput, input_9 at slot 4 nameInput, input_14 at
		// slot 8 quantityInput and input_15 at slot 10 rateInput, and title_text_view at slot 2
		// becomes invoiceTotalText. Reordering these arguments changes which field holds which
		// view, with no compile error where the types match.
		super(rootView, (com.google.android.material.button.MaterialButton) bindings[16],
			(com.google.android.material.checkbox.MaterialCheckBox) bindings[15],
			(android.widget.AutoCompleteTextView) bindings[12],
			(com.google.android.material.textfield.TextInputEditText) bindings[6],
			(android.widget.AutoCompleteTextView) bindings[14],
			(android.widget.AutoCompleteTextView) bindings[4],
			(com.google.android.material.textfield.TextInputEditText) bindings[8],
			(com.google.android.material.textfield.TextInputEditText) bindings[10],
			(com.google.android.material.card.MaterialCardView) bindings[0],
			(com.google.android.material.textfield.TextInputLayout) bindings[3],
			(com.google.android.material.textfield.TextInputLayout) bindings[7],
			(com.google.android.material.textfield.TextInputLayout) bindings[9],
			(android.widget.TextView) bindings[2]);
		final com.google.android.material.card.MaterialCardView cardViewText = (com.google.android.material.card.MaterialCardView) bindings[1];
		final com.google.android.material.textfield.TextInputLayout layout3 = (com.google.android.material.textfield.TextInputLayout) bindings[11];
		final com.google.android.material.textfield.TextInputLayout layout6 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
		final com.google.android.material.textfield.TextInputLayout layout8 = (com.google.android.material.textfield.TextInputLayout) bindings[13];
		// The root here is a MaterialCardView stored as rootLayout. This line runs after super, so
		// the field is already set.
		this.rootLayout.setTag(null);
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
