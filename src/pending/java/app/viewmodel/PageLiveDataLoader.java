package app.viewmodel;

import core.KotlinUnit;
import app.accounts.AccountRepository;
import app.coroutines.CoroutineState;

/**
 * Coroutine body that sets the holder's notes to the group balances for its current position.
 */
final public class PageLiveDataLoader extends suspending.SuspendBlock implements functions.BiCallback {
    public final NoteViewModel holder;

    public PageLiveDataLoader(NoteViewModel holder, resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        return new PageLiveDataLoader(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageLiveDataLoader) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        NoteViewModel viewModel = holder;
        AccountRepository accountRepository = viewModel.repository;
        // position is read once here, so the query stays bound to the value it had when the body
        // ran.
        int position = viewModel.position;
        // Throws if the repository is null; the query below is a static call and would not check
        // it.
        accountRepository.getClass();
        viewModel.notes = androidx.lifecycle.Y_2.a(AccountRepository.getGroupCustomerBalances(position));
        return KotlinUnit.INSTANCE;
    }
}
