/*
 * Sets a DateRangeViewModel's summaries to a LiveData over getCustomerTransactionsBefore, queried
 * with an index and a date bound when the coroutine is built. create copies holder, filterIndex
 * and filterDate into a new instance for each run, and invoke builds and runs that instance.
 * invokeSuspend finishes in one pass: it rethrows a failed result, makes one assignment and
 * returns Unit.
 */
package app.viewmodel;

import kotlin.Unit;
import app.accounts.AccountRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Date;

final public class DateFilteredLiveDataLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DateRangeViewModel holder;
    /**
     * First argument to getCustomerTransactionsBefore, carried unchanged through create.
     */
    public final int filterIndex;
    /**
     * Date bound at construction and passed as the second query argument.
     */
    public final Date filterDate;

    public DateFilteredLiveDataLoader(DateRangeViewModel holder, int filterIndex, Date filterDate,
                                      kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.filterIndex = filterIndex;
        this.filterDate = filterDate;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DateFilteredLiveDataLoader(holder, filterIndex, filterDate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DateFilteredLiveDataLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DateRangeViewModel viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        Date date = filterDate;
        // Dereferences the repository so that a null one fails here with a NullPointerException;
        // the query itself is static.
        accountRepository.getClass();
        // Replacing summaries means observers still attached to the previous LiveData object get
        // nothing from this one.
        viewModel.summaries = androidx.lifecycle.FlowLiveDataConversions.asLiveData(AccountRepository.getCustomerTransactionsBefore(filterIndex, date));
        return Unit.INSTANCE;
    }
}
