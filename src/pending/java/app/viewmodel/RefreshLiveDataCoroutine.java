package app.viewmodel;

import core.KotlinUnit;
import app.coroutines.CoroutineState;
import app.observers.ViewUpdater;

/**
 * Coroutine body that derives entries from startDate and then starts a separate group-mapping job.
 */
final public class RefreshLiveDataCoroutine extends suspending.SuspendBlock implements functions.BiCallback {
    public final DateRangeViewModel holder;

    public RefreshLiveDataCoroutine(DateRangeViewModel holder, resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        return new RefreshLiveDataCoroutine(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshLiveDataCoroutine) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);

        DateRangeViewModel viewModel = holder;
        viewModel.entries = androidx.lifecycle.Y_2.i(viewModel.startDate, new ViewUpdater(viewModel, 17));
        // The job is launched in the view model's scope and not awaited, so this body returns
        // without waiting for it.
        scopes.CoroutineBuilders.launch(androidx.lifecycle.Y_2.g(viewModel), null,
                new GroupMappingLoadJob(viewModel, null), 3);
        return KotlinUnit.INSTANCE;
    }
}
