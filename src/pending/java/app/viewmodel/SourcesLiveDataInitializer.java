package app.viewmodel;

import app.coroutines.CoroutineState;
import core.KotlinUnit;

/**
 * Coroutine body that builds five values, all driven by countState, each through its own
 * SourceLiveDataFunction index.
 */
final public class SourcesLiveDataInitializer extends suspending.SuspendBlock implements functions.BiCallback {
    public final ItemsViewModel holder;

    public SourcesLiveDataInitializer(ItemsViewModel holder, resume.Resumable continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final resume.Resumable create(Object obj, resume.Resumable continuation) {
        return new SourcesLiveDataInitializer(holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SourcesLiveDataInitializer) create((scopes.Scope) obj, (resume.Resumable) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.u(obj);
        ItemsViewModel viewModel = holder;
        // Indices 0 to 4 follow the cases of SourceLiveDataFunction in order; index 4 relies on
        // its default branch.
        viewModel.totalsLiveData = androidx.lifecycle.Y_2.i(viewModel.countState,
                new SourceLiveDataFunction(viewModel, 0));
        viewModel.itemsLiveData = androidx.lifecycle.Y_2.i(viewModel.countState,
                new SourceLiveDataFunction(viewModel, 1));
        viewModel.itemsState = androidx.lifecycle.Y_2.i(viewModel.countState,
                new SourceLiveDataFunction(viewModel, 2));
        viewModel.summaryLiveData = androidx.lifecycle.Y_2.i(viewModel.countState,
                new SourceLiveDataFunction(viewModel, 3));
        // Adding a sixth source here needs a new case there first, or it lands on the default
        // query too.
        viewModel.detailsLiveData = androidx.lifecycle.Y_2.i(viewModel.countState,
                new SourceLiveDataFunction(viewModel, 4));
        return KotlinUnit.INSTANCE;
    }
}
