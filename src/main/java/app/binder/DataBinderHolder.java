package app.binder;

import h0.a_2;
import h0.b_2;

/** DataBindingUtil facade (see h0.b_2): the app's mapper. */
public final class DataBinderHolder {
    public static final a_2 mapper = b_2.a;

    private DataBinderHolder() {
    }
}
