package app.network

import android.content.Context
import android.view.View
import androidx.core.splashscreen.SplashScreen
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.transition.Transition
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

// One callback object for many interfaces; [kind] selects which handler a method runs.
class EventDispatcher (val kind: Int):
    SplashScreen.KeepOnScreenCondition, TransportScheduleCallback,
OnCompleteListener<Any?>, AcknowledgePurchaseResponseListener,OnApplyWindowInsetsListener, PurchasesUpdatedListener {

    override  fun onComplete(p0: Task<Any?>) {
    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no
     * served library offers, so it stays out of the build (see README).
    override fun then(task: Task<Any?>): Any? {
        return ProviderUtils.a(task)
    }

    override fun extract(p0: Any?): String {
        val context=p0 as Context
        when (kind) {
            12 -> return FirebaseCommonRegistrar.c(context)
            13 -> return FirebaseCommonRegistrar.b(context)
            14 -> return FirebaseCommonRegistrar.d(context)
            else -> return FirebaseCommonRegistrar.a(context)

        }

    }

    override fun apply(spec: Any?): Any? {
        return DataTransportCrashlyticsReportSender.a(spec as CrashlyticsReport?);

    }
    */

    override fun shouldKeepOnScreen(): Boolean {
        when (kind) {
            2 -> return false
            else ->  return MyApp.fallbackState.value==false
        }
    }


    /* Library code merged into this class by the app's shrinker; it calls library internals no
     * served library offers, so it stays out of the build (see README).
    override fun translate(p0: Any?): Any? {
      return ImmutableSortedMap.Builder.a(p0);
    }
    */

    override fun onAcknowledgePurchaseResponse(p0: BillingResult) {
        when (kind) {
            28 -> MyApp.premiumState.postValue(true);
        }
    }

    // Transition 1.4 has no TransitionNotification interface to implement: called directly.
    fun dispatch(p0: Transition.TransitionListener, p1: Transition) {
        when (kind) {
            3 -> p0.onTransitionStart(p1)
            4 -> p0.onTransitionEnd(p1)
            5 -> p0.onTransitionCancel(p1);
            6 -> p0.onTransitionPause(p1);
            else -> p0.onTransitionResume(p1);
        }
    }

    override fun onPurchasesUpdated(
        p0: BillingResult,
        p1: List<Purchase>?
    ) {
    }

    private fun handleBillingResult(p0: BillingResult) {
    }

    override fun onSchedule(p0: java.lang.Exception?) {

    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no
     * served library offers, so it stays out of the build (see README).
    override fun onFailure(e: Exception) {
        when (kind) {
            1 -> LinkingSocialProviderResponseHandler.f(e)
            16 -> FirebaseCrashlytics.a(e)
        }


    }
    */

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
       val statusBarInsets=insets.getInsets(7);
        v.setPadding(statusBarInsets.left, statusBarInsets.top, statusBarInsets.right, statusBarInsets.bottom);

        return insets;
    }


    /* Library code merged into this class by the app's shrinker; it calls library internals no
     * served library offers, so it stays out of the build (see README).
    override fun then(task: Any?): Task<Any?> {
        when (kind) {
            19 ->{
                return FirebaseRemoteConfig.c(task as ConfigContainer?)
            }
            20 ->{
               return FirebaseRemoteConfig.e(task as ConfigFetchHandler.FetchResponse?)
            }
            else ->{
                return FirebaseRemoteConfig.f(task as ConfigFetchHandler.FetchResponse?)
            }
        }
    }
    */
}
