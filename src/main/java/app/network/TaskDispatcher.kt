package app.network

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.View
import adapters.ListTransactionAdapter
import androidx.appcompat.widget.SearchView
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.backup.AppHelper
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.pelrerel.easyaccountskt.view.AllTransactionsActivity
import com.pelrerel.easyaccountskt.view.CreateAccountActivity
import com.pelrerel.easyaccountskt.view.Main2Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// One callback object for many interfaces; [kind] selects which call on [target] a method runs.
class TaskDispatcher (val target: Any?, val kind: Int):
    OnSuccessListener<Any?>,SupportSQLiteOpenHelper.Factory,
    SynchronizationGuard.CriticalSection<Any?>,SearchView.OnCloseListener,OnUserEarnedRewardListener{
    fun commitContent(info: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean {
        var bundle = bundle
        if (Build.VERSION.SDK_INT >= 25 && (i and 1) != 0) {
            try {
                val contentInfo = info
                contentInfo.requestPermission() // It is necessary to call InputContentInfo#requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfo = info.unwrap() as Parcelable
            if (bundle == null) {
                bundle = Bundle();
            } else {
                bundle = Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val info2 = info
        val clip: ClipData =
            ClipData(info2.description, ClipData.Item(info2.getContentUri()))
        /* Library code merged into this class by the app's shrinker; it calls library internals no
         * served library offers, so it stays out of the build (see README).
        val builder: PayloadBuilder
        if (Build.VERSION.SDK_INT >= 31) {
            builder = ProductListBuilder(clip, 2)
        } else {
            val legacyBuilder = UBuilder()
            builder = legacyBuilder
            legacyBuilder.clip = clip
            legacyBuilder.source = 2

        }
        */
        // The public builder picks the API 31 form or the legacy one itself.
        val builder = ContentInfoCompat.Builder(clip, 2)
        builder.setLinkUri(info2.getLinkUri())
        builder.setExtras( bundle)
        return ViewCompat.performReceiveContent((target as View), builder.build()) === null
    }


    override fun execute():  Any? {
        when (kind) {
            25->{
                val store = target as EventStore
                /* Library code merged into this class by the app's shrinker; it calls library
                 * internals no served library offers, so it stays out of the build (see README).
                val cutoff = store.clock.getTime() - store.config.eventCleanUpAge
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    val args = arrayOf(
                        java.lang.Long.toString(
                            cutoff
                        )
                    )

                    // Events older than the cutoff are counted per transport as dropped before they are deleted.
                    database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY " +
                                "transport_name", args
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            val count =
                                cursor.getInt(0)
                            val transportName =
                                cursor.getString(1)
                            store.recordDroppedEvent(
                                count,
                                DropReason.MESSAGE_TOO_OLD,
                                transportName
                            )
                        }
                    }
                    val deleted = database.delete(
                        "events",
                        "timestamp_ms < ?", args
                    )
                    database.setTransactionSuccessful()
                    return  deleted
                }
                finally {
                    database.endTransaction()
                }
                */
                return store.cleanUp()
            }
            24->{
                val store = target as EventStore

                /* Library code merged into this class by the app's shrinker; it calls library
                 * internals no served library offers, so it stays out of the build (see README).
                val builder = MetricsBuilder()
                builder.window =null
                builder.logSourceMetrics= ArrayList()
                builder.globalMetrics=null
                builder.appNamespace=""
                val hashMap = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    val metrics = EventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()), StoreCallback(store,
                        hashMap, builder, 7)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    return metrics
                } finally {
                    database.endTransaction()
                }
                */
                return (store as ClientHealthMetricsStore).loadClientMetrics()
            }
            /* Library code merged into this class by the app's shrinker; it calls library internals
             * no served library offers, so it stays out of the build (see README).
            23->{
                val store = (target as UploadCoordinator).store as EventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        java.lang.String.format(
                            "UPDATE global_log_event_state SET last_metrics_upload_ms=%s",
                            *arrayOf<Any>(
                            java.lang.Long.valueOf(
                                store.clock.getTime()
                            )
                        ))
                    ).execute()
                    database.setTransactionSuccessful()
                    return null
                } finally {
                    database.endTransaction()
                }

            }
            */
            else ->{
                val initializer = target as WorkInitializer
                /* Library code merged into this class by the app's shrinker; it calls library
                 * internals no served library offers, so it stays out of the build (see README).
                val database = (initializer.store as EventStore).getDatabase()
                database.beginTransaction()
                // Every transport context that still has stored events is scheduled again.
                val contexts = try {
                    val list = database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ).use { cursor ->
                        val found = ArrayList<DeliveryContext>()
                        while (cursor.moveToNext()) {
                            val contextBuilder = DeliveryContext.builder()
                            contextBuilder.setBackendName(cursor.getString(1))
                            contextBuilder.priority = PriorityCodec.fromValue(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            contextBuilder.extras = if (extras == null) null else Base64.decode(extras, 0)
                            found.add(contextBuilder.build())
                        }
                        found
                    }
                    database.setTransactionSuccessful()
                    list
                } finally {
                    database.endTransaction()
                }
                for (context in contexts) {
                    initializer.workScheduler.schedule(context, 1, false)
                }
                */
                initializer.ensureContextsScheduled()
                return null
            }
        }
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val callback = configuration.callback
        val name = configuration.name
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }

       // The framework helper itself is internal to sqlite-framework: its public factory makes it.
       return FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(
            context,
            name,
            callback,
           true,
           true
        ))
    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no
     * served library offers, so it stays out of the build (see README).
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            12 -> {
                CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider);
            }
            13 -> {
                RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
             }
            18 -> {
                AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider, provider);
            }
            else ->{
                AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider, provider);
            }
        }
    }
    */

    override fun onClose(): Boolean {
        when (kind) {
            27 -> {
                val activity = target as AllTransactionsActivity
                AppHelper.hideKeyboard(activity)
                val viewModel = activity.viewModel
                val searchQuery = viewModel.searchText
                searchQuery.value = ""

                val currentViewModel = activity.viewModel
                val actionBarViewModel = currentViewModel.startDate
                actionBarViewModel.value = actionBarViewModel.value
            }
            else -> {
                val activity = target as Main2Activity
                AppHelper.hideKeyboard(activity)

                val binding = activity.binding
                val adapter = binding.recyclerTransactions.adapter as ListTransactionAdapter
                adapter.searchText=""
                adapter.notifyDataSetChanged()
            }
        }
        // false: the SearchView still clears and collapses itself.
        return false
    }
    /* Library code merged into this class by the app's shrinker; it calls library internals no
     * served library offers, so it stays out of the build (see README).
    override fun onComplete(p0: Task<Any?>) {
        SmartLockHandler.a(target as SmartLockHandler, p0)
    }
    override fun onFailure(e: Exception) {
        when (kind) {
            1 -> EmailProviderResponseHandler.a(target as EmailProviderResponseHandler, e)
            else -> PhoneProviderResponseHandler.b(target as PhoneProviderResponseHandler, e)
        }

    }
    */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(p0: Any?) {
        when (kind) {
            7,8,9->{
                (target as (Any?) -> Any?).invoke(p0)
            }
            else ->{
                (target as (Any?) -> Any?).invoke(p0)
            }
        }

    }


    override fun onUserEarnedReward(p0: RewardItem) {
        (target as CreateAccountActivity).onRewardEarned()
    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no
     * served library offers, so it stays out of the build (see README).
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            0 ->{
                 return AuthOperationManager.a(target as AuthCredential, task)
            }
            14 ->{
                 return SessionReportingCoordinator.b(target as SessionReportingCoordinator,
                        task
                    )
            }
            15 ->{
                return Utils.a(target as CountDownLatch, task)
             }
            16 ->{
                return CrashlyticsWorker.d(target as Runnable, task)
            }
            17 ->{
                return CrashlyticsWorker.e(target as SuccessContinuation<*,
                        *>, task)
             }
            else ->{
                return FirebaseRemoteConfig.d(target as Task<*>, task)
            }
        }   }

    override fun then(input: Any?): Task<Any?> {
       return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse,
          input as ConfigContainer?)
    }

    override fun apply(p0: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger, p0 as SessionEvent?)
    }

    @Throws(IOException::class)
    fun sendRequest(request: OutgoingRequest): SendResponse {
        val backend = target as AdapterObserver
        val url = request.url as URL?

       var tag = a_2.n("CctTransportBackend");

        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val httpURLConnection = url!!.openConnection() as HttpURLConnection
        httpURLConnection.connectTimeout = 30000
        httpURLConnection.readTimeout = backend.readTimeout
        httpURLConnection.doOutput = true
        httpURLConnection.instanceFollowRedirects = false
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")

        val str = request.apiKey as String?
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str)
        }

        try {
            httpURLConnection.outputStream.use { outputStream ->
                val gZIPOutputStream = GZIPOutputStream(outputStream)
                try {
                    backend.encoder.encode(
                        request.body as BatchedRequest?,
                        BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                    )
                    gZIPOutputStream.close()
                } catch (th: Throwable) {
                    try {
                        gZIPOutputStream.close()
                    } catch (th2: Throwable) {
                        th.addSuppressed(th2)
                    }
                    throw th
                }
            }
        } catch (e: ConnectException) {
            a_2.i(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return SendResponse(500, null, 0)
        } catch (e2: UnknownHostException) {
            a_2.i(e2, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return SendResponse(500, null, 0)
        } catch (e3: EncodingException) {
            a_2.i(e3, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return SendResponse(400, null, 0)
        } catch (e4: IOException) {
            a_2.i(e4, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return SendResponse(400, null, 0)
        }

        var responseCode = httpURLConnection.responseCode
         tag = a_2.n("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Status Code: %d", responseCode))
        }
        a_2.g("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
        a_2.g(
            "CctTransportBackend",
            "Content-Encoding: %s",
            httpURLConnection.getHeaderField("Content-Encoding")
        )

        return if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            SendResponse(responseCode,  URL(httpURLConnection
                .getHeaderField("Location")), 0)
        }else if (responseCode != 200) {
            SendResponse(responseCode, null, 0);
        } else{
             httpURLConnection.inputStream.use() { inputStream ->
                val gZIPInputStream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) GZIPInputStream(
                    inputStream!!
                ) else inputStream
                try {
                    SendResponse(responseCode, null, LogResponse.parse(BufferedReader(InputStreamReader(gZIPInputStream))).nextRequestWaitMillis)
                } finally {
                    gZIPInputStream.close()
                }
            }
        }
    }
    */
}
