package app.network

import android.content.Context
import android.view.View
import billing.BillingCallback
import billing.BillingResult
import billing.PurchasesListener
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
import compat.InsetsListener
import compat.WindowInsetsWrapper
import conditions.StateCheck
import transition.ResultSink
import transition.SceneChange
import transition.SinkNotification
import transport.PayloadTransformer
import transport.ScheduleCallback

// One callback object for many interfaces; [kind] selects which handler a method runs.
class EventDispatcher (val kind: Int):Continuation<Any?, Any?>,
    OnFailureListener, SinkNotification, StateCheck, ScheduleCallback,
    LibraryVersionComponent.VersionExtractor<Any?>,PayloadTransformer,ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?>,
SuccessContinuation<Any?,Any?>, OnCompleteListener<Any?>, PurchasesListener,InsetsListener, BillingCallback {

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

    fun isEnabled(): Boolean {
        when (kind) {
            2 -> return false
            else ->  return MyApp.fallbackState.d()==false
        }
    }


    override fun translate(p0: Any?): Any? {
      return ImmutableSortedMap.Builder.a(p0);
    }

    override fun onPurchase(p0: BillingResult) {
        when (kind) {
            28 -> MyApp.premiumState.k(true);
        }
    }

    override fun dispatch(p0: ResultSink, p1: SceneChange) {
        when (kind) {
            3 -> p0.onStart(p1)
            4 -> p0.onEnd(p1)
            5 -> p0.onCancel(p1);
            6 -> p0.onPause();
            else -> p0.onResume();
        }
    }

    override fun onBillingResult(
        p0: BillingResult,
        p1: List<*>?
    ) {
    }

    private fun handleBillingResult(p0: BillingResult) {
    }

    override fun onError(p0: java.lang.Exception) {

    }

    override fun onFailure(e: Exception) {
        when (kind) {
            1 -> LinkingSocialProviderResponseHandler.f(e)
            16 -> FirebaseCrashlytics.a(e)
        }


    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsWrapper?): WindowInsetsWrapper? {
       val statusBarInsets=insets!!.impl.getInsets(7);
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
