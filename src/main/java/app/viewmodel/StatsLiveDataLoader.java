/*
 * Sets a TransactionViewModel5's balanceLiveData to a LiveData over getTransactionById, using
 * statsIndex captured at construction. create copies the holder and the index into a fresh
 * instance, and invoke casts its arguments, builds that instance and runs invokeSuspend. The body
 * rethrows a failed resume result, makes one assignment and returns Unit without suspending.
 */
package app.viewmodel;

import kotlin.Unit;
import app.accounts.AccountRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final public class StatsLiveDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TransactionViewModel5 holder;
    /**
     * Argument to getTransactionById; for example 9 makes the LiveData follow
     * getTransactionById(9).
     */
    public final int statsIndex;

    public StatsLiveDataLoader(TransactionViewModel5 holder, int statsIndex,
                               kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.statsIndex = statsIndex;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new StatsLiveDataLoader(holder, statsIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StatsLiveDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        TransactionViewModel5 viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        int i = statsIndex;
        // Dereferences the repository so that a null one throws a NullPointerException, even
        // though the query is a static call.
        accountRepository.getClass();
        // Replacing the field leaves earlier observers on the old LiveData object.
        viewModel.balanceLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(AccountRepository.getTransactionById(i));
        return Unit.INSTANCE;
    }
}
