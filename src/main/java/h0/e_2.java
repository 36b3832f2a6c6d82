package h0;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The bindings' base: androidx ViewDataBinding under both names the bindings use, the short ones
 * (R = mapBindings, S = requestRebind) and the real ones. The app's mapper inlines HomeScreenBinding's
 * constructor and so calls R and S from outside a subclass, where the protected real ones can't be reached.
 */
public abstract class e_2 extends ViewDataBinding {
    protected e_2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] R(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    protected static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return R(root, numBindings, viewsWithIds);
    }

    public void S() {
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
