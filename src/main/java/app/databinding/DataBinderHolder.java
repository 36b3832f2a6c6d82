/*
 * Gives the app's data binding mapper and a one-call way to set an activity's layout and get its
 * binding back.
 */
package app.databinding;

import android.app.Activity;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** DataBindingUtil facade: the app's mapper and setContentView. */
public final class DataBinderHolder {
    public static final DataBinderMapper mapper = new com.pelrerel.easyaccountskt.DataBinderMapperImpl();

    private DataBinderHolder() {
    }

    /**
     * The binding type is inferred from where the caller assigns the result, so a binding class
     * that doesn't match the layout fails with ClassCastException there.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
