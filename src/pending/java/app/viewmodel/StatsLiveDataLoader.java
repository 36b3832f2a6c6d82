package app.viewmodel;

import core.KotlinUnit;
import app.accounts.AccountRepository;
import app.coroutines.CoroutineState;

/**
 * Coroutine body that sets the holder's balanceLiveData to the transaction whose id is statsIndex.
 */
final public class StatsLiveDataLoader extends suspending.SuspendBlock implements functions.BiCallback {
    public final TransactionViewModel5 holder;
    public final int statsIndex;

    public StatsLiveDataLoader(TransactionViewModel5 holder, int statsIndex,
                               resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
        this.statsIndex = statsIndex;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        // statsIndex is copied into every new instance, so each run queries the same id.
        return new StatsLiveDataLoader(holder, statsIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StatsLiveDataLoader) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        TransactionViewModel5 viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        int i = statsIndex;
        // Throws if the repository is null; the lookup below is static and would not check it.
        accountRepository.getClass();
        viewModel.balanceLiveData = androidx.lifecycle.Y_2.a(AccountRepository.getTransactionById(i));
        return KotlinUnit.INSTANCE;
    }
}
