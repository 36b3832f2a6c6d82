/*
 * The index is fixed at construction and carried by create into each new instance bound to a
 * continuation. invoke casts the CoroutineScope and Continuation and runs that instance.
 * invokeSuspend completes in a single step, so customer already holds the new LiveData when invoke
 * returns Unit. Any LiveData stored there before is replaced, not updated.
 */
package app.viewmodel;

import kotlin.Unit;
import app.accounts.AccountRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that sets the holder's customer to the customer whose id is
 * summaryIndex.
 */
final public class SummaryLiveDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReportFilterViewModel holder;
    /**
     * Argument to getCustomerById; 3, for instance, yields the flow from getCustomerById(3).
     */
    public final int summaryIndex;

    public SummaryLiveDataLoader(ReportFilterViewModel holder, int summaryIndex,
                                kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.summaryIndex = summaryIndex;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SummaryLiveDataLoader(holder, summaryIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SummaryLiveDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the holder is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ReportFilterViewModel viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        int i = summaryIndex;
        // getClass() forces a NullPointerException on a null repository, because the query below
        // is static and would not dereference it.
        accountRepository.getClass();
        // The flow is collected only while customer has active observers.
        viewModel.customer = androidx.lifecycle.FlowLiveDataConversions.asLiveData(AccountRepository.getCustomerById(i));
        return Unit.INSTANCE;
    }
}
