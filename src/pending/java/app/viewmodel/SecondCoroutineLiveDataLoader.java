package app.viewmodel;

import core.KotlinUnit;
import app.coroutines.CoroutineState;

/**
 * Coroutine body that sets the holder's statusLiveData from repository.observeStatusSecondary()
 * and finishes in one step.
 */
final public class SecondCoroutineLiveDataLoader extends suspending.SuspendBlock implements functions.BiCallback {
    public final RepoViewModelSecondary holder;

    public SecondCoroutineLiveDataLoader(RepoViewModelSecondary holder, resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        return new SecondCoroutineLiveDataLoader(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance per call and runs it straight away with Unit as the resume value.
        return ((SecondCoroutineLiveDataLoader) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        RepoViewModelSecondary pendingItemsViewModel = holder;
        pendingItemsViewModel.statusLiveData =
                androidx.lifecycle.Y_2.a(pendingItemsViewModel.repository.observeStatusSecondary());

        return KotlinUnit.INSTANCE;
    }
}
