/*
 * Wires five LiveData fields of an ItemsViewModel to countState through Transformations.switchMap.
 * Each field gets a SourceLiveDataFunction whose index, from 0 to 4, picks a repository query.
 * invoke casts its arguments, create ties the holder to a new continuation, and invokeSuspend
 * makes all five assignments in one pass and returns Unit without suspending.
 */
package app.viewmodel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

final public class SourcesLiveDataInitializer extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ItemsViewModel holder;

    public SourcesLiveDataInitializer(ItemsViewModel holder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SourcesLiveDataInitializer(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SourcesLiveDataInitializer) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ItemsViewModel viewModel = holder;
        // While observed, each of these LiveData rebuilds its source whenever countState emits.
        // For example, one emission with all five observed produces five new asLiveData wrappers,
        // and the previous ones stop being observed.
        viewModel.totalsLiveData = androidx.lifecycle.Transformations.switchMap(viewModel.countState,
                new SourceLiveDataFunction(viewModel, 0));
        viewModel.itemsLiveData = androidx.lifecycle.Transformations.switchMap(viewModel.countState,
                new SourceLiveDataFunction(viewModel, 1));
        viewModel.itemsState = androidx.lifecycle.Transformations.switchMap(viewModel.countState,
                new SourceLiveDataFunction(viewModel, 2));
        viewModel.summaryLiveData = androidx.lifecycle.Transformations.switchMap(viewModel.countState,
                new SourceLiveDataFunction(viewModel, 3));
        // Index 4 reaches the default branch, which uses getNegativeCustomerBalances.
        viewModel.detailsLiveData = androidx.lifecycle.Transformations.switchMap(viewModel.countState,
                new SourceLiveDataFunction(viewModel, 4));
        return Unit.INSTANCE;
    }
}
