package app.viewmodel;

import core.KotlinUnit;
import app.accounts.AccountRepository;
import app.coroutines.CoroutineState;

/**
 * Coroutine body that sets the holder's transactionsLiveData to the customer whose id is
 * totalIndex.
 */
final public class TotalLiveDataLoader extends suspending.SuspendBlock implements functions.BiCallback {
    public final TransactionViewModel5 holder;
    public final int totalIndex;

    public TotalLiveDataLoader(TransactionViewModel5 holder, int totalIndex,
                                resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
        this.totalIndex = totalIndex;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        // totalIndex is copied into every new instance, so each run queries the same id.
        return new TotalLiveDataLoader(holder, totalIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TotalLiveDataLoader) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        TransactionViewModel5 viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        int i = totalIndex;
        // Throws if the repository is null; the lookup below is static and would not check it.
        accountRepository.getClass();
        viewModel.transactionsLiveData = androidx.lifecycle.Y_2.a(AccountRepository.getCustomerById(i));
        return KotlinUnit.INSTANCE;
    }
}
