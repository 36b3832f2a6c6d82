package base;

import android.view.View;

import h0.e_2;

/** The bindings' base under its readable name (see h0.e_2). */
public abstract class BindingBase extends e_2 {
    protected BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
