/*
 * Static shortcuts that set an activity's content from a layout and return its binding.
 */
package bindingutil;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** DataBindingUtil facade: setContentView, also under the name bindContentView. */
public final class DataBinderHolder {
    private DataBinderHolder() {
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }

    /**
     * T is inferred where the result is assigned, so a binding type that doesn't fit the layout
     * fails there with a ClassCastException.
     */
    public static <T extends ViewDataBinding> T bindContentView(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
