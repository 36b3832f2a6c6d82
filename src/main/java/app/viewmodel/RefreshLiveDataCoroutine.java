/*
 * Sets up a DateRangeViewModel's entries and then starts a follow-up job. invoke casts its
 * arguments and runs a fresh instance from create. invokeSuspend replaces entries with a switchMap
 * over startDate, then launches GroupMappingLoadJob in the view model's scope and returns without
 * waiting for it.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final public class RefreshLiveDataCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DateRangeViewModel holder;

    public RefreshLiveDataCoroutine(DateRangeViewModel holder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RefreshLiveDataCoroutine(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshLiveDataCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        DateRangeViewModel viewModel = holder;
        // While entries is observed, each startDate emission calls loadEntries again and switchMap
        // moves from the previous result to the new one. The lambda's argument is not passed on.
        viewModel.entries = androidx.lifecycle.Transformations.switchMap(viewModel.startDate, startDate -> viewModel.loadEntries());
        // This runs after entries is assigned, so the launched job starts with the field already
        // set. Its Job is not kept, and cancelling the view model's scope cancels the job.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new GroupMappingLoadJob(viewModel));
        return Unit.INSTANCE;
    }
}
