/*
 * Static shortcuts over DataBindingUtil; the binding type is inferred from the assignment at each
 * call site.
 */
package binder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** DataBindingUtil facade: setContentView, and inflate with the layout id first. */
public final class DataBinderHolder {
    private DataBinderHolder() {
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }

    /**
     * Passing false means the root gets parent's layout params but is not added to parent, so the
     * caller attaches it.
     */
    public static <T extends ViewDataBinding> T inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
