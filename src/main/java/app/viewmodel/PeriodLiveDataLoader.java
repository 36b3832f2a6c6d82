/*
 * Sets a DashboardViewModel2's summary to a LiveData over getCustomerById, using periodIndex
 * captured at construction. create copies the holder and the index into a fresh instance, and
 * invoke casts its arguments, builds that instance and runs invokeSuspend. The body rethrows a
 * failed result, makes one assignment and returns Unit without suspending.
 */
package app.viewmodel;

import kotlin.Unit;
import app.accounts.AccountRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

final public class PeriodLiveDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DashboardViewModel2 holder;
    /**
     * Argument to getCustomerById; for example 5 makes summary follow the flow from
     * getCustomerById(5).
     */
    public final int periodIndex;

    public PeriodLiveDataLoader(DashboardViewModel2 holder, int periodIndex,
                                kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.periodIndex = periodIndex;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PeriodLiveDataLoader(holder, periodIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PeriodLiveDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DashboardViewModel2 viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        int i = periodIndex;
        // getClass() forces a NullPointerException on a null repository even though the call below
        // is static.
        accountRepository.getClass();
        // Replacing summary leaves earlier observers on the old LiveData object.
        viewModel.summary = androidx.lifecycle.FlowLiveDataConversions.asLiveData(AccountRepository.getCustomerById(i));
        return Unit.INSTANCE;
    }
}
