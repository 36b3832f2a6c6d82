/*
 * Points a TransactionViewModel3's customerTransactions at the repository query for the value
 * countIndex. The index is captured when the coroutine is built, and create copies it into each
 * new instance. invoke casts its arguments, builds that instance and runs invokeSuspend, which
 * makes one assignment and returns Unit without suspending.
 */
package app.viewmodel;

import kotlin.Unit;
import app.accounts.AccountRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final public class CountLiveDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TransactionViewModel3 holder;
    /**
     * Argument to getCustomerById; for example 12 makes the LiveData follow the flow that
     * getCustomerById(12) returns.
     */
    public final int countIndex;

    public CountLiveDataLoader(TransactionViewModel3 holder, int countIndex,
                                kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.countIndex = countIndex;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CountLiveDataLoader(holder, countIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountLiveDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        TransactionViewModel3 viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        int i = countIndex;
        // getClass() dereferences the repository, so a null repository throws a
        // NullPointerException here even though the query below is a static call.
        accountRepository.getClass();
        viewModel.customerTransactions = androidx.lifecycle.FlowLiveDataConversions.asLiveData(AccountRepository.getCustomerById(i));
        return Unit.INSTANCE;
    }
}
