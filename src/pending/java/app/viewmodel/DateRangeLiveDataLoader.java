package app.viewmodel;

import core.KotlinUnit;
import app.accounts.AccountRepository;
import app.coroutines.CoroutineState;
import java.util.Date;

/**
 * Coroutine body that sets the holder's totalsLive to the customer balance before rangeDate for
 * rangeIndex.
 */
final public class DateRangeLiveDataLoader extends suspending.SuspendBlock implements functions.BiCallback {
    public final SummaryViewModel holder;
    public final int rangeIndex;
    public final Date rangeDate;

    public DateRangeLiveDataLoader(SummaryViewModel holder, int rangeIndex, Date rangeDate,
                                resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
        this.rangeIndex = rangeIndex;
        this.rangeDate = rangeDate;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        // rangeIndex and rangeDate are copied into every new instance, so each run queries the
        // same pair.
        return new DateRangeLiveDataLoader(holder, rangeIndex, rangeDate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DateRangeLiveDataLoader) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        SummaryViewModel viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        Date date = rangeDate;
        // Throws if the repository is null; the query below is static and would not check it.
        accountRepository.getClass();
        viewModel.totalsLive = androidx.lifecycle.Y_2.a(AccountRepository.getCustomerBalanceBefore(rangeIndex, date));
        return KotlinUnit.INSTANCE;
    }
}
