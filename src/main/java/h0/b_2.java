package h0;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** androidx DataBindingUtil under the short names callers use: a = the app's mapper, b = setContentView. */
public final class b_2 {
    public static final a_2 a = new com.pelrerel.easyaccountskt.DataBinderMapperImpl();

    private b_2() {
    }

    public static <T extends ViewDataBinding> T b(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
