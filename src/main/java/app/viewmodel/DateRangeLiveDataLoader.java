/*
 * Sets a SummaryViewModel's totalsLive to a LiveData over getCustomerTransactionsBefore, using an
 * index and a date fixed at construction. invoke casts the scope and continuation, create makes a
 * copy carrying the holder, the index and the date, and invokeSuspend makes the assignment in a
 * single step. It never returns the suspended marker, so the result is Unit as soon as the body
 * ends.
 */
package app.viewmodel;

import kotlin.Unit;
import app.accounts.AccountRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Date;

final public class DateRangeLiveDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SummaryViewModel holder;
    /**
     * First query argument, copied into each instance by create.
     */
    public final int rangeIndex;
    /**
     * Second query argument, held by reference from construction onward.
     */
    public final Date rangeDate;

    public DateRangeLiveDataLoader(SummaryViewModel holder, int rangeIndex, Date rangeDate,
                                kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.rangeIndex = rangeIndex;
        this.rangeDate = rangeDate;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DateRangeLiveDataLoader(holder, rangeIndex, rangeDate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DateRangeLiveDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SummaryViewModel viewModel = holder;
        AccountRepository accountRepository = viewModel.repo;
        Date date = rangeDate;
        // A null repo throws a NullPointerException here, before the static query runs.
        accountRepository.getClass();
        // The flow is collected only while totalsLive has active observers.
        viewModel.totalsLive = androidx.lifecycle.FlowLiveDataConversions.asLiveData(AccountRepository.getCustomerTransactionsBefore(rangeIndex, date));
        return Unit.INSTANCE;
    }
}
