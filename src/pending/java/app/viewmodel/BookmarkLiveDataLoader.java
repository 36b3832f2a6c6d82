package app.viewmodel;

import core.KotlinUnit;
import app.coroutines.CoroutineState;

/**
 * Coroutine body that sets the holder's items from repository.observeItems() and finishes in one
 * step.
 */
final public class BookmarkLiveDataLoader extends suspending.SuspendBlock implements functions.BiCallback {
    public final ItemViewModel holder;

    public BookmarkLiveDataLoader(ItemViewModel holder, resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        // Each run gets a fresh instance bound to the same holder and the given continuation.
        return new BookmarkLiveDataLoader(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookmarkLiveDataLoader) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        ItemViewModel viewModel = holder;
        viewModel.items = androidx.lifecycle.Y_2.a(viewModel.repository.observeItems());
        return KotlinUnit.INSTANCE;
    }
}
