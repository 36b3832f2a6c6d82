package app.viewmodel;

import core.KotlinUnit;
import app.accounts.AccountRepository;
import app.coroutines.CoroutineState;

/**
 * Coroutine body that sets the holder's customerTransactions to the customer whose id is
 * countIndex.
 */
final public class CountLiveDataLoader extends suspending.SuspendBlock implements functions.BiCallback {
    public final TransactionViewModel3 holder;
    public final int countIndex;

    public CountLiveDataLoader(TransactionViewModel3 holder, int countIndex,
                                resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
        this.countIndex = countIndex;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        // countIndex is copied into every new instance, so each run queries the same id.
        return new CountLiveDataLoader(holder, countIndex, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountLiveDataLoader) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        TransactionViewModel3 viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        int i = countIndex;
        // Throws if the repository is null; the lookup below is static and would not check it.
        accountRepository.getClass();
        viewModel.customerTransactions = androidx.lifecycle.Y_2.a(AccountRepository.getCustomerById(i));
        return KotlinUnit.INSTANCE;
    }
}
