/*
 * Builds the binding for a ConstraintLayout root holding a FloatingActionButton and a
 * RecyclerView. A three-slot array from BindingBase.mapBindings supplies the button from slot 2
 * and the list from slot 1 to FabRecyclerBindingBase. Slot 0 is cast to the root layout and its
 * tag is cleared. Construction and invalidateAll both set mDirtyFlags to 1 under the instance lock
 * and then request a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import base.BindingBase;

public final class FabRecyclerBinding extends FabRecyclerBindingBase {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(2131362667, 1);
        sViewIds.put(2131362287, 2);
    }

    public FabRecyclerBinding(View view) {
        this(view, BindingBase.mapBindings(view, 3, sViewIds));
    }

    private FabRecyclerBinding(View view, Object[] bindings) {
        super(view, (FloatingActionButton) bindings[2], (RecyclerView) bindings[1]);
        ConstraintLayout bindingView = (ConstraintLayout) bindings[0];
        bindingView.setTag(null);
        setRootTag(view);
        // Locking orders this write with the reads in hasPendingBindings on other threads.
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
