/*
 * Binds a ConstraintLayout root that holds a fragment container and a bottom navigation view. The
 * constructor passes FragmentHostBindingBase only the root, zero local fields and a null
 * component. The dirty flag follows the same set-then-clear cycle as the other bindings here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding extends FragmentHostBindingBase  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131362324, 1);
        viewIds.put(2131361959, 2);
    }
    
    public long mDirtyFlags = -1;
    
    public BottomNavBinding(View view) {
        // Three slots: the root at 0, plus the two viewIds entries at 1 and 2.
        this(view, BottomNavBinding.mapBindings(view, 3, viewIds));
    }

    // bindings holds the layout's views by their index in viewIds; index 0 is the root
    private BottomNavBinding(View view, Object[] bindings) {
        super(view, 0, null);
        BottomNavigationView bottomNav = (BottomNavigationView) bindings[2];
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(view);

        // Written under the instance lock, the same lock hasPendingBindings reads under, so the
        // value 1 is seen there. It reports pending work until executeBindings runs.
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
