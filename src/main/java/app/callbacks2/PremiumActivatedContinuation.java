/*
 * Coroutine body that shows a dialog on the held HelpActivity announcing that the premium version
 * is active. As in the other SuspendLambda bodies, invoke makes a fresh copy via create, bound to
 * the same activity, and runs invokeSuspend once. The body builds the dialog with DialogBuilder
 * and shows it without suspending.
 */
package app.callbacks2;

import app.button.ButtonSpec;
import app.content.AdConfiguration;
import app.dialog.DialogBuilder;
import app.text.TitleSpec;
import app.backup.DialogClickListener;

import com.pelrerel.easyaccountskt.view.HelpActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PremiumActivatedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HelpActivity activity;

    public PremiumActivatedContinuation(HelpActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PremiumActivatedContinuation(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PremiumActivatedContinuation continuation = (PremiumActivatedContinuation)this.create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown, so the dialog appears only on a normal start.
        kotlin.ResultKt.throwOnFailure(result);
        HelpActivity helpActivity = this.activity;
        // This MultiListener, built with the activity and code 2, is wrapped by the
        // DialogClickListener that serves as the OK button's handler.
        MultiListener listener = new MultiListener(helpActivity, 2);
        DialogBuilder builder = new DialogBuilder(helpActivity);
        builder.title = new TitleSpec("Woohoo", 1);
        // Title, message and button are builder fields set before build(), which produces the
        // dialog that is shown at once.
        builder.message = new AdConfiguration("Premium Version Activated.");

        DialogClickListener okListener = new DialogClickListener(listener, 0);
        builder.button = new ButtonSpec("OK", -111, okListener);
        builder.build().show();
        return Unit.INSTANCE;
    }
}
