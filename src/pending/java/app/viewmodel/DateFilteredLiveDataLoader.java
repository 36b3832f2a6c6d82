package app.viewmodel;

import core.KotlinUnit;
import app.accounts.AccountRepository;
import app.coroutines.CoroutineState;
import java.util.Date;

/**
 * Coroutine body that sets the holder's summaries to the customer balance before filterDate for
 * filterIndex.
 */
final public class DateFilteredLiveDataLoader extends suspending.SuspendBlock implements functions.BiCallback {
    public final DateRangeViewModel holder;
    public final int filterIndex;
    public final Date filterDate;

    public DateFilteredLiveDataLoader(DateRangeViewModel holder, int filterIndex, Date filterDate,
                                      resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
        this.filterIndex = filterIndex;
        this.filterDate = filterDate;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        // filterIndex and filterDate are copied into every new instance, so each run of one loader
        // queries the same pair.
        return new DateFilteredLiveDataLoader(holder, filterIndex, filterDate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DateFilteredLiveDataLoader) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        DateRangeViewModel viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        Date date = filterDate;
        // Throws if the repository is null; the query below is static and would not check it.
        accountRepository.getClass();
        viewModel.summaries = androidx.lifecycle.Y_2.a(AccountRepository.getCustomerBalanceBefore(filterIndex, date));
        return KotlinUnit.INSTANCE;
    }
}
