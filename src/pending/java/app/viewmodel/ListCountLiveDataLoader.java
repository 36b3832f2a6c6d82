package app.viewmodel;

import core.KotlinUnit;
import app.coroutines.CoroutineState;

/**
 * Coroutine body that sets the holder's statusLiveData from
 * repository.observeStatusFiltered(false) and finishes in one step.
 */
final public class ListCountLiveDataLoader extends suspending.SuspendBlock implements functions.BiCallback {
    public final RepoViewModelTertiary holder;

    public ListCountLiveDataLoader(RepoViewModelTertiary holder, resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        return new ListCountLiveDataLoader(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListCountLiveDataLoader) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        RepoViewModelTertiary pendingItemsViewModel = holder;
        // The filter flag is fixed at false here; nothing in this class lets a caller pass another
        // value.
        pendingItemsViewModel.statusLiveData = androidx.lifecycle.Y_2.a(pendingItemsViewModel.repository.observeStatusFiltered(false));
        return KotlinUnit.INSTANCE;
    }
}
