/*
 * Points a NoteViewModel's notes at the negative-balance query. invoke casts its arguments and
 * runs a fresh instance from create, which makes one assignment and returns Unit without
 * suspending. Other loaders also write notes, so the last one to run decides which LiveData the
 * field holds.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final public class UserLiveDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NoteViewModel holder;

    public UserLiveDataLoader(NoteViewModel holder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UserLiveDataLoader(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserLiveDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with.
        kotlin.ResultKt.throwOnFailure(obj);
        NoteViewModel viewModel = holder;
        // asLiveData collects the flow only while notes has an active observer.
        viewModel.notes = androidx.lifecycle.FlowLiveDataConversions.asLiveData(viewModel.repository.getNegativeCustomerBalances());
        return Unit.INSTANCE;
    }
}
