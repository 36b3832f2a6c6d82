package app.sync

import android.content.Context
import android.database.Cursor
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.util.SparseIntArray
import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase_Impl
import app.ads.AdsRequest
import app.ads.AdsUtil
import app.backends.ContextHolder
import app.backends.CreationContext
import app.backends.CreationContextProvider
import app.backup.RestoreTarget
import app.cache.MultiKey
import app.callbacks.StatusRunnable
import app.callbacks2.BackupRestoreCallback
import app.channels.ProducerChannel
import app.collections.ListUtils
import app.concurrent.DecodeRunnable
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineDispatchers
import app.database.DbUtil
import app.database.EntityInsertionAdapter
import app.database.RoomQuery
import app.destination.CctDestination
import app.encoding.PayloadEncoding
import app.fragments.GroupSelectedListener
import app.fragments.GroupsListFragment
import app.lambdas.PayloadTransformer
import app.ledger.model.Customer
import app.ledger.model.CustomerGroups
import app.popup.AdsGlobals
import app.services.PlayServicesAvailability
import app.transport.EventRuntime
import app.viewmodel.FirebaseRestoreViewModel
import app.viewmodel.UpdateListCoroutine
import app.work.WorkSpecId
import app.work.Processor
import app.work.TaskExecutor
import app.work.StartWorkRunnable
import app.work.AppPrefs
import app.work.ResultStatus
import app.work.AdsCallback
import app.work.ProgressResult
import app.work.BillingEventLogger
import app.work.ContextProvider
import app.work.AccountSelectListener
import app.work.DecodeListener
import app.work.ResourceOptions
import app.work.ByteArrayResource
import app.work.DashboardItemsProvider
import app.work.BottomSheetDateInput
import com.pelrerel.easyaccountskt.view.AllTransactionsActivity
import com.pelrerel.easyaccountskt.view.FirebaseBackupRestoreActivity
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzjz
import com.google.android.gms.internal.play_billing.zzkd
import com.google.android.gms.internal.play_billing.zzku
import com.google.android.gms.internal.play_billing.zzli
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.internal.play_billing.zzlq
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

/**
 * Both slots are untyped, and each method casts them to the types its matching constructor stored.
 * Calling a method whose casts don't match how the instance was built throws ClassCastException.
 */
class ActionDispatcher : AccountSelectListener, ContextProvider, ValueEventListener,
    BottomSheetDateInput, AdsCallback {
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor()

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * A failure while setting up the event transport never fails construction. It only leaves the
     * logger disabled, so the log methods below still have a logger to call.
     */
    constructor(context: Context?, clientInfo: zzku?) {
        primary = clientInfo
        val billingEventLogger = BillingEventLogger()

        try {
            EventRuntime.initialize(context)
            billingEventLogger.transport = EventRuntime.getInstance()
                .newFactory(CctDestination.DEFAULT)
                .getTransport("PLAY_BILLING_LIBRARY", PayloadEncoding("proto"), PayloadTransformer(5))
        } catch (th: Throwable) {
            // Any Throwable is caught here, so failures that are not exceptions also just disable
            // logging.
            billingEventLogger.disabled = true
        }
        secondary = billingEventLogger
    }

    constructor(processor: Processor, workTaskExecutor: TaskExecutor) {
        this.primary = processor
        this.secondary = workTaskExecutor
    }


    constructor(tables: Array<String>, channel: ProducerChannel?) {
        this.secondary = channel
        this.primary = tables
    }


    /**
     * 10 builds a counter map plus PlayServicesAvailability.DEFAULT. 8 builds an empty reference
     * plus a MultiKey-keyed map used by putCachedList. Any other value gives two empty
     * SparseIntArrays.
     */
    constructor(type: Int) {
        when (type) {
            10 -> {
                val availability = PlayServicesAvailability.DEFAULT
                this.primary = SparseIntArray()
                this.secondary = availability
            }

            8 -> {
                this.primary = AtomicReference<Any>()
                this.secondary = ArrayMap<MultiKey, List<*>>(0)
            }

            else -> {
                this.primary = SparseIntArray()
                this.secondary = SparseIntArray()
            }
        }
    }


    override fun onAccountSelected(acc: CustomerGroups) {
        val listener = primary as GroupSelectedListener
        // Groups without an id are matched by name: Creditors selects -1, Debtors -2 and Nil
        // Balance 0. Any other id-less name selects nothing, but the fragment is still closed.
        if (acc.id == null && acc.name == "Creditors") {
            (listener as AllTransactionsActivity).selectGroup(-1)
        } else if (acc.id == null && acc.name == "Debtors") {
            (listener as AllTransactionsActivity).selectGroup(-2)
        } else if (acc.id == null && acc.name == "Nil Balance") {
            (listener as AllTransactionsActivity).selectGroup(0)
        } else if (acc.id != null) {
            (listener as AllTransactionsActivity).selectGroup(acc.id!!)
        }
        (secondary as GroupsListFragment).close()

    }

    /**
     * Returns null both when no row matches the key and when the stored long_value is NULL.
     */
    fun getLongPreference(key: String?): Long? {
        val query = RoomQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        query.bindString(1, key)
        val database = primary as WorkDatabase_Impl
        database.assertNotMainThread()
        val result: Cursor = DbUtil.query(database, query)
        return try {
            val nullableResult: Long?
            if (result.moveToFirst()) {
                if (result.isNull(0)) nullableResult =
                    null else nullableResult = result.getLong(0)
            } else {
                nullableResult = null
            }
            nullableResult
        } finally {
            // The cursor is closed and the query released even if reading the row throws.
            result.close()
            query.release()
        }
    }

    fun insertItem(item: AdapterObserver?) {
        val database = primary as WorkDatabase_Impl
        database.assertNotMainThread()
        // If insert throws, the transaction ends without being marked successful, so nothing is
        // written.
        database.beginTransaction()
        try {
            (secondary as EntityInsertionAdapter<Any?>).insert(item)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(
            anim: ImageDecoder.Source,
            desiredWidth: Int,
            desiredHeight: Int,
            options: ResourceOptions
        ): ByteArrayResource {
            val decoded: Drawable = ImageDecoder.decodeDrawable(
                anim,
                DecodeListener(desiredWidth, desiredHeight, options)
            )
            // decodeDrawable can return a non-animated drawable for this source. That case is
            // turned into an IOException rather than wrapped.
            if (decoded !is AnimatedImageDrawable) {
                throw IOException(
                    "Received unexpected drawable type for animated image, failing: "
                            + decoded
                )
            }
            return ByteArrayResource(decoded, 2)
        }

        /**
         * For a positive group size this returns listSize / numberOfGroupMembers rounded down. For
         * example, 5 items in groups of 2 give 2, and the trailing single item is not counted.
         */
        @JvmStatic
        fun countGroups(
            listSize: Int,
            numberOfGroupMembers: Int
        ): Int {
            var groupCount = 0;
            var countInGroup = 0;

            for (i in 0..listSize-1) {
                countInGroup++
                if (countInGroup == numberOfGroupMembers) {
                    groupCount++
                    countInGroup = 0
                } else if (countInGroup > numberOfGroupMembers) {
                    groupCount++
                    countInGroup = 1
                }
            }

            // After the loop countInGroup is below any positive group size, so this adds one only
            // for a group size of zero or less.
            if ((countInGroup + 1) > numberOfGroupMembers) {
                groupCount++
            }
            return groupCount
        }
    }

    fun clearCache() {
        (primary as SparseIntArray).clear()
    }

    /**
     * Status 0 posts the result value. Any other status posts the status code instead. Both run on
     * the handler's thread.
     */
    fun postResult(result: ProgressResult) {
        val id: Int
        val listener  = primary as DashboardItemsProvider
        val handler = secondary as Handler

        id = result.status
        if (id == 0) {
            handler.post(DecodeRunnable(15, listener, result.value))
        } else {
            handler.post(StatusRunnable(listener, id, 1))
        }
    }

    override fun get(): Any? {
        val applicationContext = (primary as AppPrefs).context
        val creationContext = (secondary as CreationContextProvider).get()
        return ContextHolder(applicationContext as Context, creationContext as CreationContext)
    }

    fun putCachedList(c1: Class<*>, c2: Class<*>, c3: Class<*>, value: List<*>) {
        // The map itself is the lock, so any reader must synchronize on the same map.
        synchronized(secondary as ArrayMap<*, *>) {
            (secondary as ArrayMap<MultiKey, List<*>>).put(MultiKey(c1, c2, c3), value)
        }
    }

    fun startWork(workSpecId: WorkSpecId, code: Int) {
        val workRunnable =
            StartWorkRunnable((primary as Processor), workSpecId, false, code)
        (secondary as TaskExecutor).execute(workRunnable)
    }

    /**
     * A null event is dropped without logging. Builder or logger failures are reported through zze
     * and never rethrown to the caller.
     */
    fun logPurchaseEvent(purchaseEvent: zzjz?) {
        if (purchaseEvent == null) {
            return
        }

        try {
            val loggedEvent: zzli = zzlk.zzc()
            loggedEvent.zzo((primary as zzku))
            loggedEvent.zza(purchaseEvent)
            (secondary as BillingEventLogger).log(loggedEvent.zzf() as zzlk)
        } catch (th: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", th)
        }
    }

    fun logPurchaseHistoryEvent(purchaseHistoryEvent: zzkd?) {
        if (purchaseHistoryEvent == null) {
            return
        }

        try {
            val loggedEvent: zzli = zzlk.zzc()
            loggedEvent.zzo(primary as zzku)
            loggedEvent.zzm(purchaseHistoryEvent)
            (secondary as BillingEventLogger).log(loggedEvent.zzf() as zzlk)
        } catch (th: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Unlike the other log methods, a null event is not skipped. It is passed to the builder, and
     * any resulting exception is caught and reported.
     */
    fun logBillingSetupEvent(billingSetupEvent: zzlq?) {
        try {
            val logger = secondary as BillingEventLogger
            val loggedEvent: zzli = zzlk.zzc()
            loggedEvent.zzo(primary as zzku)
            loggedEvent.zzp(billingSetupEvent)
            logger.log(loggedEvent.zzf() as zzlk)
        } catch (th: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", th)
        }
    }



    /**
     * Children that don't map to a Customer are skipped. Each restored customer gets synced 0
     * before the list update runs on the background dispatcher. The activity callback fires once
     * that coroutine completes.
     */
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        var customers= ArrayList<Customer>()

        for (snapshot in dataSnapshot.children){
            val customer = snapshot.getValue(Customer::class.java)
            if (customer != null) {
                customer.setSynced(0)
                customers.add(customer)
            }
        }

        val activity = primary as FirebaseBackupRestoreActivity
        val viewModel: FirebaseRestoreViewModel = activity.viewModel

        val list = ListUtils.toList(customers)
        CoroutineBuilders.launch(
            viewModel.viewModelScope, CoroutineDispatchers.BACKGROUND, UpdateListCoroutine(
                viewModel,
                list,
                null
            ), 2
        ).invokeOnCompletion(BackupRestoreCallback(activity, secondary as RestoreTarget, 3))
    }
    /**
     * Only logged. No completion callback runs, so the restore screen gets no result on this path.
     */
    override fun onCancelled(databaseError: DatabaseError) {
        Log.i("restore", "error: " + databaseError)
    }

    /**
     * Returns SUCCESS whatever the request does.
     */
    override fun zza(url: String): ResultStatus {
        val settings = AdsUtil.settings
        val adsUtil = AdsGlobals.instance.adsUtil

        AdsRequest(
            primary as Context,
            secondary as String,
            url,
            null
        ).zzb()

        return ResultStatus.SUCCESS
    }



}
