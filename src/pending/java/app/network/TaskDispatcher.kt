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
                return store.cleanUp()
            }
            24->{
                val store = target as EventStore

                return (store as ClientHealthMetricsStore).loadClientMetrics()
            }
            else ->{
                val initializer = target as WorkInitializer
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

}
