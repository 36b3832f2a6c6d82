/*
 * invoke casts its arguments to a scope and a continuation, and create binds the same
 * TransactionViewModel3 to that continuation. invokeSuspend then makes its single assignment. Any
 * LiveData that debitBalance held before is replaced, so observers must attach to the new object
 * to receive values.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that sets the holder's debitBalance from repository.getLocations() and finishes
 * in one step.
 */
public final class ExpiryLiveDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TransactionViewModel3 holder;

    public ExpiryLiveDataLoader(TransactionViewModel3 holder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ExpiryLiveDataLoader(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExpiryLiveDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any assignment.
        kotlin.ResultKt.throwOnFailure(obj);
        TransactionViewModel3 viewModel = holder;
        // asLiveData wraps the location flow and collects it only while debitBalance has active
        // observers.
        viewModel.debitBalance = androidx.lifecycle.FlowLiveDataConversions.asLiveData(viewModel.repository.getLocations());
        return Unit.INSTANCE;
    }
}
