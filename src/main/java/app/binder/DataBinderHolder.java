package app.binder;

import h0.a_2;

/** DataBindingUtil facade: the app's mapper (the one in app.databinding.DataBinderHolder). */
public final class DataBinderHolder {
    public static final a_2 mapper = app.databinding.DataBinderHolder.mapper;

    private DataBinderHolder() {
    }
}
