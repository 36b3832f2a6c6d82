package app.databinding;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import h0.a_2;
import h0.b_2;

/** DataBindingUtil facade (see h0.b_2): the app's mapper and setContentView. */
public final class DataBinderHolder {
    public static final a_2 mapper = b_2.a;

    private DataBinderHolder() {
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
