/*
 * Coroutine body that ends the invoice flow on InventoryItemInOutActivity: it shows a long "Added
 * Invoice!!" toast, opens InventorySummaryActivity and closes the current screen. invoke obtains a
 * new copy from create that holds the same activity, runs invokeSuspend once, and returns Unit
 * whatever the body returns.
 */
package app.callbacks2;

import android.content.Intent;
import android.widget.Toast;

import com.pelrerel.easyaccountskt.view.InventoryItemInOutActivity;
import com.pelrerel.easyaccountskt.view.InventorySummaryActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvoiceAddedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InventoryItemInOutActivity activity;

    public InvoiceAddedContinuation(InventoryItemInOutActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InvoiceAddedContinuation(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is cast to CoroutineScope only for this call; create ignores it and
        // keeps just the activity and the completion.
        InvoiceAddedContinuation continuation = (InvoiceAddedContinuation)this.create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        InventoryItemInOutActivity host = this.activity;
        Toast.makeText(host, "Added Invoice!!", Toast.LENGTH_LONG).show();
        // The summary screen is started before finish(), so it takes this screen's place and back
        // navigation does not return to the in/out form.
        host.startActivity(new Intent(host, InventorySummaryActivity.class));
        host.finish();
        return Unit.INSTANCE;
    }
}
