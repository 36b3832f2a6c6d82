/*
 * Sets a TransactionViewModel5's transactionsLiveData to a LiveData over getCustomerById, using
 * totalIndex captured at construction. create copies the holder and the index into a new instance,
 * and invoke casts its arguments and runs it. invokeSuspend rethrows a failed result, makes one
 * assignment and returns Unit without suspending.
 */
package app.viewmodel;

import kotlin.Unit;
import app.accounts.AccountRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final public class TotalLiveDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TransactionViewModel5 holder;
    /**
     * Argument to getCustomerById; for example 4 makes transactionsLiveData follow
     * getCustomerById(4).
     */
    public final int totalIndex;

    public TotalLiveDataLoader(TransactionViewModel5 holder, int totalIndex,
                                kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.totalIndex = totalIndex;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TotalLiveDataLoader(holder, totalIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TotalLiveDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        TransactionViewModel5 viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        int i = totalIndex;
        // Dereferences the repository so that a null one throws a NullPointerException here; the
        // query is a static call.
        accountRepository.getClass();
        // Observers attached to the previous transactionsLiveData object receive nothing from this
        // new one.
        viewModel.transactionsLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(AccountRepository.getCustomerById(i));
        return Unit.INSTANCE;
    }
}
