/*
 * invoke casts its arguments, create rebinds the same RepoViewModelTertiary to a new continuation,
 * and invokeSuspend makes one assignment and returns Unit. Because the field is replaced rather
 * than updated, an observer must subscribe after this runs to see the balances.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that sets the holder's statusLiveData from
 * repository.getCustomerBalances(false) and finishes in one step.
 */
final public class ListCountLiveDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RepoViewModelTertiary holder;

    public ListCountLiveDataLoader(RepoViewModelTertiary holder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ListCountLiveDataLoader(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListCountLiveDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before anything is assigned.
        kotlin.ResultKt.throwOnFailure(obj);
        RepoViewModelTertiary pendingItemsViewModel = holder;
        // false is passed straight to getCustomerBalances. The returned flow is wrapped as a
        // LiveData that collects only while observed.
        pendingItemsViewModel.statusLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(pendingItemsViewModel.repository.getCustomerBalances(false));
        return Unit.INSTANCE;
    }
}
