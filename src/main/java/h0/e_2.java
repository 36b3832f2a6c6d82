package h0;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The bindings' base: androidx ViewDataBinding under both names the bindings use, the short ones
 * (R = mapBindings, S = requestRebind, O = executeBindings, P = hasPendingBindings) and the real ones.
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

    public void O() {
    }

    public boolean P() {
        return false;
    }

    @Override
    protected void executeBindings() {
        O();
    }

    @Override
    public boolean hasPendingBindings() {
        return P();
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
