/*
 * Builds the binding for a RelativeLayout root holding a MaterialButton and a RecyclerView. The
 * public constructor gets a three-slot array from BindingBase.mapBindings using sViewIds. The
 * private constructor passes slot 2 as the button and slot 1 as the list to
 * ButtonRecyclerBindingBase, then clears the tag on slot 0 and calls setRootTag. It ends by
 * setting mDirtyFlags to 1 and calling requestRebind, the same pair of steps invalidateAll
 * repeats.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import base.BindingBase;

public final class ButtonRecyclerBinding extends ButtonRecyclerBindingBase {

    /**
     * Values 1 and 2 are the slot indices the private constructor reads.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(2131362659, 1);
        sViewIds.put(2131361984, 2);
    }

    public ButtonRecyclerBinding(View view) {
        this(view, BindingBase.mapBindings(view, 3, sViewIds));
    }

    private ButtonRecyclerBinding(View view, Object[] bindings) {
        super(view, (MaterialButton) bindings[2], (RecyclerView) bindings[1]);
        RelativeLayout bindingView = (RelativeLayout) bindings[0];
        bindingView.setTag(null);
        setRootTag(view);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    // dirty count
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
