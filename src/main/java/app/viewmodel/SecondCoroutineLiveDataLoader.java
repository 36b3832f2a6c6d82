/*
 * invoke casts the CoroutineScope and Continuation, create ties the same RepoViewModelSecondary to
 * a fresh continuation, and invokeSuspend makes its single assignment and returns Unit. The field
 * is replaced, not updated, so observers need to attach to the new object to receive group data.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that sets the holder's statusLiveData from repository.getCustomerGroups()
 * and finishes in one step.
 */
final public class SecondCoroutineLiveDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RepoViewModelSecondary holder;

    public SecondCoroutineLiveDataLoader(RepoViewModelSecondary holder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SecondCoroutineLiveDataLoader(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SecondCoroutineLiveDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, so no assignment happens
        // after a failed resume.
        kotlin.ResultKt.throwOnFailure(obj);
        RepoViewModelSecondary pendingItemsViewModel = holder;
        // asLiveData collects the groups flow only while statusLiveData has an active observer.
        pendingItemsViewModel.statusLiveData =
                androidx.lifecycle.FlowLiveDataConversions.asLiveData(pendingItemsViewModel.repository.getCustomerGroups());

        return Unit.INSTANCE;
    }
}
