/*
 * Builds an item-list LiveData for an ItemViewModel inside a coroutine. invoke casts its two
 * arguments to a CoroutineScope and a Continuation, calls create to get a fresh instance tied to
 * the same holder, and runs invokeSuspend on it. The body never suspends, so the field is already
 * set when invoke returns.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that sets the holder's items from repository.getLocations() and finishes in one
 * step.
 */
final public class BookmarkLiveDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ItemViewModel holder;

    public BookmarkLiveDataLoader(ItemViewModel holder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BookmarkLiveDataLoader(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BookmarkLiveDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before the holder is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ItemViewModel viewModel = holder;
        // asLiveData collects the repository flow only while the new LiveData has active
        // observers.
        viewModel.items = androidx.lifecycle.FlowLiveDataConversions.asLiveData(viewModel.repository.getLocations());
        return Unit.INSTANCE;
    }
}
