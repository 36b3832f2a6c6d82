/*
 * Bundles several unrelated helpers behind two untyped slots, primary and secondary, whose
 * contents depend on which constructor ran. Each method casts the slots to the types it needs, so
 * an instance serves only the methods that match how it was built, and a wrong pairing fails with
 * ClassCastException. The helpers forward a group choice and close its dialog, read and write
 * WorkManager preferences, post font results through a Handler, log Play Billing events and
 * restore customers from a Firebase snapshot. The companion object holds stateless helpers for
 * decoding animated images and counting groups.
 */
package app.sync

import android.content.Context
import android.database.Cursor
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.util.SparseIntArray
import adapter.CustomerGroupListener
import androidx.collection.ArrayMap
import androidx.core.provider.FontsContractCompat
import androidx.lifecycle.viewModelScope
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.Preference
import androidx.work.impl.utils.StopWorkRunnable
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.callbacks2.BackupRestoreCallback
import app.fragments.GroupSelectedListener
import app.fragments.GroupsListFragment
import app.ledger.BackupPath
import app.ledger.model.Customer
import app.ledger.model.CustomerGroups
import app.viewmodel.FirebaseRestoreViewModel
import app.viewmodel.updateList
import app.work.ProgressResult
import app.work.BillingEventLogger
import com.google.android.datatransport.Transformer
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.util.MultiClassKey
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory
import com.google.android.gms.common.GoogleApiAvailability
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
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

class ActionDispatcher : CustomerGroupListener, Provider<Any?>, ValueEventListener {
    /**
     * First slot. Its runtime type depends on the constructor, and every reading method casts it
     * without checking.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    /**
     * Leaves both slots null, so they must be set through the public fields before any method that
     * casts them is called.
     */
    constructor()

    /**
     * Stores any pair as given, for example a group listener and its GroupsListFragment, a font
     * callback and a Handler, two Providers for get, or the restore activity and its BackupPath.
     */
    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * primary keeps clientInfo for every logged billing event, and secondary gets a
     * BillingEventLogger whose transport is built below.
     */
    constructor(context: Context?, clientInfo: zzku?) {
        primary = clientInfo
        val billingEventLogger = BillingEventLogger()

        try {
            // The runtime must be initialized with the context before getInstance can return it.
            // The transport sends each zzlk as the bytes from its zzh() under the proto encoding.
            TransportRuntime.initialize(context)
            billingEventLogger.transport = TransportRuntime.getInstance()
                .newFactory(CCTDestination.INSTANCE)
                .getTransport("PLAY_BILLING_LIBRARY", zzlk::class.java, Encoding.of("proto"), Transformer<zzlk, ByteArray> { it.zzh() })
        } catch (th: Throwable) {
            // Any failure while building the transport only marks the logger disabled, so
            // construction still succeeds and the log methods can still cast secondary.
            billingEventLogger.disabled = true
        }
        secondary = billingEventLogger
    }

    /**
     * Pairs the Processor and TaskExecutor that startWork uses.
     */
    constructor(processor: Processor, workTaskExecutor: TaskExecutor) {
        this.primary = processor
        this.secondary = workTaskExecutor
    }


    constructor(tables: Array<String>, channel: SendChannel<Unit>?) {
        this.secondary = channel
        this.primary = tables
    }


    /**
     * 10 builds a counter map plus GoogleApiAvailability's instance. 8 builds an empty reference
     * plus a MultiClassKey-keyed map used by putCachedList. Any other value gives two empty
     * SparseIntArrays.
     */
    constructor(type: Int) {
        when (type) {
            10 -> {
                val availability = GoogleApiAvailability.getInstance()
                this.primary = SparseIntArray()
                this.secondary = availability
            }

            8 -> {
                this.primary = AtomicReference<Any>()
                this.secondary = ArrayMap<MultiClassKey, List<*>>(0)
            }

            else -> {
                // This case also puts a SparseIntArray in primary, so clearCache works here as
                // well.
                this.primary = SparseIntArray()
                this.secondary = SparseIntArray()
            }
        }
    }


    /**
     * Every branch casts the listener to AllTransactionsActivity. A group with a null id and any
     * name other than the three listed selects nothing, but the dialog in secondary is still
     * dismissed.
     */
    override fun onAccountSelected(acc: CustomerGroups) {
        val listener = primary as GroupSelectedListener
        if (acc.id == null && acc.name == "Creditors") {
            (listener as AllTransactionsActivity).selectGroup(-1)
        } else if (acc.id == null && acc.name == "Debtors") {
            (listener as AllTransactionsActivity).selectGroup(-2)
        } else if (acc.id == null && acc.name == "Nil Balance") {
            (listener as AllTransactionsActivity).selectGroup(0)
        } else if (acc.id != null) {
            (listener as AllTransactionsActivity).selectGroup(acc.id!!)
        }
        (secondary as GroupsListFragment).dismiss()

    }

    /**
     * Returns null both when no row matches the key and when long_value is NULL, so callers cannot
     * tell the two apart. assertNotMainThread makes it fail on the main thread.
     */
    fun getLongPreference(key: String): Long? {
        // The 1 is the number of bind arguments, matching the single ? bound next.
        val query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        query.bindString(1, key)
        val database = primary as WorkDatabase_Impl
        database.assertNotMainThread()
        val result: Cursor = query(database, query, false, null)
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
            result.close()
            query.release()
        }
    }

    /**
     * If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
     * back.
     */
    fun insertItem(item: Preference?) {
        val database = primary as WorkDatabase_Impl
        database.assertNotMainThread()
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
            options: Options
        ): Resource<Drawable> {
            val decoded: Drawable = ImageDecoder.decodeDrawable(
                anim,
                DefaultOnHeaderDecodedListener(desiredWidth, desiredHeight, options)
            )
            // A still image decodes without error but is rejected here with an IOException naming
            // the drawable.
            if (decoded !is AnimatedImageDrawable) {
                throw IOException(
                    "Received unexpected drawable type for animated image, failing: "
                            + decoded
                )
            }
            return SimpleResource<Drawable>(decoded)
        }

        /**
         * Counts only complete groups. For a positive group size the counter resets each time it
         * reaches that size, so the result is listSize divided by it, rounded down: 5 items in
         * groups of 2 give 2. A listSize of 0 or less skips the loop.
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
                    // Reached only when numberOfGroupMembers is zero or negative, because a
                    // positive size resets the counter on equality first.
                    groupCount++
                    countInGroup = 1
                }
            }

            // A positive size always leaves the counter below it, so this adds a group only for a
            // size of zero or less. With size 0 and 3 items, the loop counts 3 and this makes 4.
            if ((countInGroup + 1) > numberOfGroupMembers) {
                groupCount++
            }
            return groupCount
        }
    }

    /**
     * primary must be a SparseIntArray, which the Int constructor sets for every value except 8.
     */
    fun clearCache() {
        (primary as SparseIntArray).clear()
    }

    /**
     * Status 0 delivers result.value as the typeface, and any other status is passed on as the
     * failure reason. Both callbacks run on the Handler's thread, not the caller's.
     */
    fun postResult(result: ProgressResult) {
        val id: Int
        val listener  = primary as FontsContractCompat.FontRequestCallback
        val handler = secondary as Handler

        id = result.status
        if (id == 0) {
            handler.post { listener.onTypefaceRetrieved(result.value) }
        } else {
            handler.post { listener.onTypefaceRequestFailed(id) }
        }
    }

    /**
     * Each call queries both Providers again and builds a new registry. The first Provider must
     * supply a Context.
     */
    override fun get(): Any? {
        val applicationContext = (primary as Provider<*>).get()
        val creationContext = (secondary as Provider<*>).get()
        return MetadataBackendRegistry_Factory.newInstance(applicationContext as Context, creationContext)
    }

    fun putCachedList(c1: Class<*>, c2: Class<*>, c3: Class<*>, value: List<*>) {
        // Locks on the map itself so concurrent puts do not interleave. An equal key replaces the
        // earlier list.
        synchronized(secondary as ArrayMap<*, *>) {
            (secondary as ArrayMap<MultiClassKey, List<*>>).put(MultiClassKey(c1, c2, c3), value)
        }
    }

    /**
     * Hands a StopWorkRunnable for the token to the task thread, with false and the given code,
     * and returns without waiting.
     */
    fun startWork(workSpecId: StartStopToken, code: Int) {
        val workRunnable =
            StopWorkRunnable((primary as Processor), workSpecId, false, code)
        (secondary as TaskExecutor).executeOnTaskThread(workRunnable)
    }

    /**
     * A null event logs nothing. Otherwise the event is built from zzlk.zzc() with primary set
     * through zzo, and zzf() produces what secondary logs. Any Throwable, including a bad cast, is
     * reported through zze.zzm instead of reaching the caller.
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

    /**
     * Same flow as logPurchaseEvent, with the history event set through zzm.
     */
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
     * Unlike the two methods above, a null event is not skipped but handed to zzp. Failures are
     * still caught and reported.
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
     * Children whose getValue returns null are skipped. Each restored customer has synced set to 0
     * before the list reaches updateList.
     */
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        var customers= ArrayList<Customer>()

        for (snapshot in dataSnapshot.children){
            val customer = snapshot.getValue(Customer::class.java)
            if (customer != null) {
                customer.synced = 0
                customers.add(customer)
            }
        }

        val activity = primary as FirebaseBackupRestoreActivity
        val viewModel: FirebaseRestoreViewModel = activity.viewModel

        // toList makes a separate copy for the coroutine.
        val list = customers.toList()
        // Runs on the IO dispatcher inside the view model's scope. invokeOnCompletion calls
        // BackupRestoreCallback with the activity, secondary's BackupPath and 3 once the job ends,
        // whether it finished, failed or was cancelled.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            updateList(
                viewModel,
                list
            )
        }.invokeOnCompletion(BackupRestoreCallback(activity, secondary as BackupPath, 3))
    }
    /**
     * A cancelled read is only logged under the restore tag, and no callback runs.
     */
    override fun onCancelled(databaseError: DatabaseError) {
        Log.i("restore", "error: " + databaseError)
    }

    /* Library code merged into this class by the app's shrinker; it calls library internals no
     * served library offers, so it stays out of the build (see README).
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
    */



}
