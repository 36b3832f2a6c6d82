package app.viewmodel;

import core.KotlinUnit;
import app.accounts.AccountRepository;
import app.coroutines.CoroutineState;

/**
 * Coroutine body that sets the holder's summary to the customer whose id is periodIndex.
 */
final public class PeriodLiveDataLoader extends suspending.SuspendBlock implements functions.BiCallback {
    public final DashboardViewModel2 holder;
    public final int periodIndex;

    public PeriodLiveDataLoader(DashboardViewModel2 holder, int periodIndex,
                                resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
        this.periodIndex = periodIndex;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        // periodIndex is copied into every new instance, so each run queries the same id.
        return new PeriodLiveDataLoader(holder, periodIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PeriodLiveDataLoader) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        DashboardViewModel2 viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        int i = periodIndex;
        // Throws if the repository is null; the lookup below is static and would not check it.
        accountRepository.getClass();
        viewModel.summary = androidx.lifecycle.Y_2.a(AccountRepository.getCustomerById(i));
        return KotlinUnit.INSTANCE;
    }
}
