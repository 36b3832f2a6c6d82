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
import com.firebase.ui.auth.util.data.ProviderUtils
import com.firebase.ui.auth.viewmodel.idp.LinkingSocialProviderResponseHandler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

// One callback object for many interfaces; [kind] selects which handler a method runs.
class EventDispatcher (val kind: Int):Continuation<Any?, Any?>,
    OnFailureListener, SplashScreen.KeepOnScreenCondition, TransportScheduleCallback,
    LibraryVersionComponent.VersionExtractor<Any?>,Transformer<Any?, Any?>,ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?>,
SuccessContinuation<Any?,Any?>, OnCompleteListener<Any?>, AcknowledgePurchaseResponseListener,OnApplyWindowInsetsListener, PurchasesUpdatedListener {

    override  fun onComplete(p0: Task<Any?>) {
    }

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

    override fun shouldKeepOnScreen(): Boolean {
        when (kind) {
            2 -> return false
            else ->  return MyApp.fallbackState.value==false
        }
    }


    override fun translate(p0: Any?): Any? {
      return ImmutableSortedMap.Builder.a(p0);
    }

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

    override fun onFailure(e: Exception) {
        when (kind) {
            1 -> LinkingSocialProviderResponseHandler.f(e)
            16 -> FirebaseCrashlytics.a(e)
        }


    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
       val statusBarInsets=insets.getInsets(7);
        v.setPadding(statusBarInsets.left, statusBarInsets.top, statusBarInsets.right, statusBarInsets.bottom);

        return insets;
    }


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
}
