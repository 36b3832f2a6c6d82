/*
 * invoke casts the CoroutineScope and Continuation, create builds a new instance tied to the same
 * PendingItemsViewModel, and invokeSuspend runs without suspending. The new LiveData replaces
 * whatever statusLiveData held before, so observers of the old object receive nothing from the new
 * flow. Run order matters only for this one field.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that sets the holder's statusLiveData from repository.getMonthlyFirmTotal() and
 * finishes in one step.
 */
final public class FirstCoroutineLiveDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PendingItemsViewModel holder;

    public FirstCoroutineLiveDataLoader(PendingItemsViewModel holder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FirstCoroutineLiveDataLoader(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstCoroutineLiveDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one.
        kotlin.ResultKt.throwOnFailure(obj);
        PendingItemsViewModel pendingItemsViewModel = holder;
        // The monthly-total flow is collected only while statusLiveData has an active observer.
        pendingItemsViewModel.statusLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(pendingItemsViewModel.repository.getMonthlyFirmTotal());
        return Unit.INSTANCE;
    }
}
