/*
 * Binds a sign-in form to PasswordFormBase: a 6-slot array from mapBindings holds the root at 0,
 * two input layouts at 1 and 3, input_1 at 2, input_13 at 4 and the button at 5. The constructor
 * forwards the button, input_1 as a TextInputEditText and input_13 as an AutoCompleteTextView, and
 * keeps both layouts as locals.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelrerel.easyaccountskt.R;

import databinding.BindingBase;

public final class SignInFormBinding
extends PasswordFormBase {

	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();

		viewIdMap.put(R.id.layout_1, 1);
		viewIdMap.put(R.id.input_1, 2);
		viewIdMap.put(R.id.layout_13, 3);
		viewIdMap.put(R.id.input_13, 4);
		viewIdMap.put(R.id.button_sign_in, 5);
	}

	public long mDirtyFlags = -1;

	public SignInFormBinding(final View rootView) {
		this(rootView, BindingBase.mapBindings(rootView, 6, viewIdMap));
	}

	// The views are looked up once and handed on to the base class.
	private SignInFormBinding(final View rootView, final Object[] bindings) {
		super(rootView, (com.google.android.material.button.MaterialButton) bindings[5],
			(com.google.android.material.textfield.TextInputEditText) bindings[2],
			(android.widget.AutoCompleteTextView) bindings[4]);
		final com.google.android.material.textfield.TextInputLayout layout13 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
		final com.google.android.material.textfield.TextInputLayout layout1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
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
