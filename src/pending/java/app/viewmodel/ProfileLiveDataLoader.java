package app.viewmodel;

import core.KotlinUnit;
import app.coroutines.CoroutineState;

/**
 * Coroutine body that sets the holder's notes to the customers with a zero balance.
 */
final public class ProfileLiveDataLoader extends suspending.SuspendBlock implements functions.BiCallback {
    public final NoteViewModel holder;

    public ProfileLiveDataLoader(NoteViewModel holder, resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        return new ProfileLiveDataLoader(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileLiveDataLoader) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        NoteViewModel viewModel = holder;
        // Writes the same notes field as the other NoteViewModel loaders, so whichever runs last
        // decides what notes holds.
        viewModel.notes = androidx.lifecycle.Y_2.a(viewModel.repository.getCustomersWithZeroBalance());
        return KotlinUnit.INSTANCE;
    }
}
