/*
 * Sets a NoteViewModel's notes to a LiveData over getGroupCustomerBalances for the holder's
 * current position. Unlike the loaders that capture an index, this one only carries the holder:
 * create binds it to a new continuation, invoke casts and runs it, and invokeSuspend makes the
 * assignment without suspending.
 */
package app.viewmodel;

import kotlin.Unit;
import app.accounts.AccountRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final public class PageLiveDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NoteViewModel holder;

    public PageLiveDataLoader(NoteViewModel holder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PageLiveDataLoader(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageLiveDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        NoteViewModel viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        // Position is read when the body runs, not when the coroutine is built, so the value
        // current at that moment is the one queried.
        int position = viewModel.position;
        // Dereferences the repository so that a null one throws a NullPointerException before the
        // static query runs.
        accountRepository.getClass();
        viewModel.notes = androidx.lifecycle.FlowLiveDataConversions.asLiveData(AccountRepository.getGroupCustomerBalances(position));
        return Unit.INSTANCE;
    }
}
