package app.viewmodel;

import core.KotlinUnit;
import app.coroutines.CoroutineState;

/**
 * Coroutine body that sets the holder's notes to the customers with a positive balance.
 */
final public class SettingsLiveDataLoader extends suspending.SuspendBlock implements functions.BiCallback {
    public final NoteViewModel holder;

    public SettingsLiveDataLoader(NoteViewModel holder, resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        return new SettingsLiveDataLoader(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsLiveDataLoader) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        NoteViewModel viewModel = holder;
        // Writes the same notes field as the other NoteViewModel loaders, so whichever runs last
        // decides what notes holds.
        viewModel.notes = androidx.lifecycle.Y_2.a(viewModel.repository.getCustomersWithPositiveBalance());
        return KotlinUnit.INSTANCE;
    }
}
