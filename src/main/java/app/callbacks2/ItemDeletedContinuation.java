/*
 * Coroutine body that shows a long "Deleted!!" toast on the held InventorySummaryActivity. create
 * returns a new instance for the given completion that shares that activity. invoke builds one and
 * runs invokeSuspend at once, and since the body never suspends, the whole effect happens within
 * that call.
 */
package app.callbacks2;

import android.widget.Toast;

import com.pelrerel.easyaccountskt.view.InventorySummaryActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ItemDeletedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InventorySummaryActivity activity;

    public ItemDeletedContinuation(InventorySummaryActivity activity, Continuation completion) {
        // Passes arity 2 to match the (scope, completion) signature of Function2.
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ItemDeletedContinuation(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ItemDeletedContinuation continuation = (ItemDeletedContinuation)this.create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any UI work.
        kotlin.ResultKt.throwOnFailure(result);
        Toast.makeText(this.activity, "Deleted!!", Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
