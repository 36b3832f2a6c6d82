package app.viewmodel;

import core.KotlinUnit;
import app.accounts.AccountRepository;
import app.coroutines.CoroutineState;

/**
 * Coroutine body that sets the holder's customersLiveData to the customer whose id is
 * summaryIndex.
 */
final public class SummaryLiveDataLoader extends suspending.SuspendBlock implements functions.BiCallback {
    public final ReportFilterViewModel holder;
    public final int summaryIndex;

    public SummaryLiveDataLoader(ReportFilterViewModel holder, int summaryIndex,
                                resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
        this.summaryIndex = summaryIndex;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        // summaryIndex is copied into every new instance, so each run queries the same id.
        return new SummaryLiveDataLoader(holder, summaryIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SummaryLiveDataLoader) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        ReportFilterViewModel viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        int i = summaryIndex;
        // Throws if the repository is null; the lookup below is static and would not check it.
        accountRepository.getClass();
        viewModel.customersLiveData = androidx.lifecycle.Y_2.a(AccountRepository.getCustomerById(i));
        return KotlinUnit.INSTANCE;
    }
}
