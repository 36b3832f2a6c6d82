/*
 * Binds a FrameLayout root that contains a fragment container. Of the bindings here, it is the
 * only one that keeps its root as a public field. Construction maps two slots, stores the root and
 * clears its tag, sets the root tag and marks the binding dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

public final class FrameHostBinding extends FrameHostBindingBase  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362324, 1);
    }
    
    public long mDirtyFlags = -1;

    /**
     * Slot 0 of the bindings array, the layout root itself, assigned once in the constructor.
     */
    public final FrameLayout frameLayout;
    
    public FrameHostBinding(View view) {
        this(view, FrameHostBinding.mapBindings(view, 2, viewIds));
    }

    // bindings holds the layout's views by their index in viewIds; index 0 is the root
    private FrameHostBinding(View view, Object[] bindings) {
        super(view, 0, null);
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[1];
        // Stored before its tag is cleared, so the field refers to the same view that setTag(null)
        // acts on.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);

        setRootTag(view);

        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
