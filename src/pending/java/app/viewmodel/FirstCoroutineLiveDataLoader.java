package app.viewmodel;

import core.KotlinUnit;
import app.coroutines.CoroutineState;

/**
 * Coroutine body that sets the holder's statusLiveData from repository.observeStatus() and
 * finishes in one step.
 */
final public class FirstCoroutineLiveDataLoader extends suspending.SuspendBlock implements functions.BiCallback {
    public final PendingItemsViewModel holder;

    public FirstCoroutineLiveDataLoader(PendingItemsViewModel holder, resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        return new FirstCoroutineLiveDataLoader(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance per call and runs it at once with Unit as the resume value.
        return ((FirstCoroutineLiveDataLoader) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        PendingItemsViewModel pendingItemsViewModel = holder;
        pendingItemsViewModel.statusLiveData = androidx.lifecycle.Y_2.a(pendingItemsViewModel.repository.observeStatus());
        return KotlinUnit.INSTANCE;
    }
}
