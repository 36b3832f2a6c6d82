package app.binder;

import androidx.databinding.DataBinderMapper;

/** DataBindingUtil facade: the app's mapper (the one in app.databinding.DataBinderHolder). */
public final class DataBinderHolder {
    public static final DataBinderMapper mapper = app.databinding.DataBinderHolder.mapper;

    private DataBinderHolder() {
    }
}
