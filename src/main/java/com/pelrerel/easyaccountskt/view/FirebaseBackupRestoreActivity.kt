/*
 * Shows the signed-in user's backup entries from Firebase Realtime Database and lets the user
 * either start a new backup or restore a selected one. onCreate sets up the data binding and the
 * view model, builds both database references from the user's uid, and attaches a value listener
 * to the BackupPaths node that feeds the recycler adapter. The positive button queues a one-time
 * WorkManager backup job. The negative button clears local tables on the IO dispatcher and then
 * hands the selected entry to a restore callback. loadTransactions pages through a backup's
 * Transactions node using lastKey as its cursor, and onDestroy detaches the listeners the view
 * model holds.
 */
package com.pelrerel.easyaccountskt.view

import adapter.MultiTypeAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.backup.AppHelper
import app.backup.BackupStatusLiveData
import app.callbacks2.BackupProgressCallback
import app.callbacks2.BackupRestoreCallback
import app.database.MultiTypeHolder
import app.messages.DispatchHandler
import app.ledger.BackupPath
import app.prefs.ActivityCallbacks
import androidx.recyclerview.widget.DividerItemDecoration
import app.sync.TransactionsListener
import app.ui.binding.TwoButtonBindingBase
import app.viewmodel.ClearTableJob
import app.viewmodel.FirebaseRestoreViewModel
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.BackupProcess
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.callbacks2.FunctionObserver
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirebaseBackupRestoreActivity : AppCompatActivity(),View.OnClickListener
{
    // Cap passed to limitToFirst, so each query in loadTransactions loads at most this many
    // children.
    val pageSize: Int = 500 //Page size per load
    // Paging cursor read by loadTransactions: while null, the first page is queried; otherwise
    // loading continues after this key.
    var lastKey: String? = null

    val handler = DispatchHandler(this, Looper.getMainLooper(), 3)

    lateinit var binding: TwoButtonBindingBase

    // Holds the database references and the listener registrations, so onDestroy can detach what
    // onCreate and loadTransactions attached.
    lateinit var viewModel: FirebaseRestoreViewModel

    override fun onClick(view: View?) {
        // Buttons are matched by reference identity. The negative button is the restore action.
        if (view === binding.negativeButton)
        {
            // Takes the first entry whose selected flag is true, or null if none is marked.
            val restoreFile = viewModel.pendingItems.find { it.selected == true }

            if (viewModel.pendingItems.isEmpty() || restoreFile == null)
            {
                Snackbar.make(findViewById(android.R.id.content),
                    "No Backup Entry Selected. Please make sure you have backup entry shown above.",
                    Snackbar.LENGTH_LONG
                ).show()

                // Returning here leaves the local tables untouched when nothing is chosen.
                return
            }

            // Clear the local tables in the background, then start restoring the selected backup
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = ClearTableJob(viewModel)
            ).invokeOnCompletion(BackupRestoreCallback(this, restoreFile, 0))
        }
        else if (view === binding.positiveButton)
        {
            // The positive button starts a backup. Each click builds and enqueues a separate
            // request.
            val backupWorker = OneTimeWorkRequest.Builder(BackupProcess::class.java)

            // The worker receives a single boolean input under the key "notify".
            val inputData = Data.Builder().putAll(hashMapOf<String, Any>("notify" to true)).build()
            Data.toByteArrayInternal(inputData)
            backupWorker.setInputData(inputData)

            WorkManager.getInstance(
                applicationContext
            ).enqueue(backupWorker.build())

            // The timestamp is written when the job is enqueued, before the worker has run.
            val editor = AppHelper.getAppPreferences().edit()
            editor.putLong("lastBackupOn", System.currentTimeMillis())
            editor.apply()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is applied before super.onCreate so the dialog theme is in place when the
        // window and views are created.
        theme.applyStyle(R.style.AppTheme_NoActionBar_Dialog, false)

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.firebase_settings_layout) as TwoButtonBindingBase

        // Needed for LiveData-bound expressions in the layout to update with this activity's
        // lifecycle.
        binding.lifecycleOwner = this

        window.setStatusBarColor(resources.getColor(R.color.cool_grey,theme))

        // Scoped to this activity, so the same view model instance is returned after configuration
        // changes.
        viewModel = ViewModelProvider(this,ActivityCallbacks(application))
            .get(FirebaseRestoreViewModel::class.java)

        // Points at the user's BackupPaths node, whose children are the backup entries listed on
        // screen.
        viewModel.databaseRef = Firebase.database
            .reference.child(viewModel.firebaseAuth.currentUser?.uid!!)
            .child("BackupPaths")

        //get references for restoring data from another account existing in RestoreFileReferencesEntity
        viewModel.databaseRefForRestore = Firebase.database
            .reference.child(viewModel.firebaseAuth.currentUser?.uid!!)

        // When a user is signed in, the title shows that account's phone number.
        if (viewModel.firebaseAuth.currentUser != null)
        {
            binding.titleView.text = viewModel.firebaseAuth.currentUser?.phoneNumber
        }

        val adapter = MultiTypeAdapter(ActivityCallbacks(this), 0.toByte())

        binding.recyclerView.setAdapter(adapter)

        // addValueEventListener returns the listener it registered. Storing it is what lets
        // onDestroy remove it from the same reference.
        viewModel.firmListener = viewModel.databaseRef
            .addValueEventListener(MultiTypeHolder(this, adapter, 13, false))

        val backupStatusLiveData: LiveData<*> = BackupStatusLiveData(AppHelper.getAppPreferences())

        // Observing with this activity as owner keeps updates limited to its active lifecycle.
        backupStatusLiveData.observe(this,
            FunctionObserver(BackupProgressCallback(this, 0), 7))

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        )

        // Both buttons route to onClick, which tells them apart by identity.
        binding.negativeButton.setOnClickListener(this)

        binding.positiveButton.setOnClickListener(this)

        /* A delayed task of a library (a shrinker-merged Runnable placed in Crashlytics' package) that no served
           library offers; it stays out of the build (see README).
        Handler(Looper.getMainLooper()).postDelayed(
            com.google.firebase.crashlytics.internal.concurrency.b_2(3), 10000L)
        */
    }

    companion object
    {
        // Example with pageSize 500: with lastKey null, the first 500 children load. If lastKey is
        // set to the last key of that page, orderByKey().startAfter excludes that key, so the next
        // call loads the following 500 without repeating it.
        fun loadTransactions(activity: FirebaseBackupRestoreActivity,
            backupPath: BackupPath)
        {
            val reference = activity.viewModel.databaseRefForRestore
                .child(backupPath.path)
                .child("Transactions")

            // Load one page, continuing after the last loaded key if there is one
            var query = if (activity.lastKey == null)
                reference.limitToFirst(activity.pageSize)
            else
                reference.orderByKey().startAfter(activity.lastKey)
                    .limitToFirst(activity.pageSize)

            // The registered listener is kept on the view model so onDestroy can detach it from
            // the Transactions child.
            activity.viewModel.transactionListener = query
                .addValueEventListener(TransactionsListener(activity, backupPath, 11, false))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Any exception thrown while removing listeners is caught here and does not propagate out
        // of onDestroy.
        try {
            // The backup list listener is removed first, whether or not a restore was started.
            viewModel.firmListener?.let { viewModel.databaseRef.removeEventListener(it) }

            // Without restore file info no backup path exists to build the child references, so
            // only the list listener is detached.
            if (viewModel.restoreFileInfo == null) return

            // Each listener is removed from the same child node under the restore path that it was
            // read from.
            viewModel.customerListener?.let {
                viewModel.databaseRefForRestore.child(viewModel.restoreFileInfo!!.path)
                    .child("Customers").removeEventListener(it)
            }
            viewModel.transactionListener?.let {
                viewModel.databaseRefForRestore.child(viewModel.restoreFileInfo!!.path)
                    .child("Transactions").removeEventListener(it)
            }
            viewModel.groupListener?.let {
                viewModel.databaseRefForRestore.child(viewModel.restoreFileInfo!!.path)
                    .child("CustomerGroups").removeEventListener(it)
            }
            viewModel.accountListener?.let {
                viewModel.databaseRefForRestore.child(viewModel.restoreFileInfo!!.path)
                    .child("GroupAccountsMapping").removeEventListener(it)
            }
            viewModel.itemListener?.let {
                viewModel.databaseRefForRestore.child(viewModel.restoreFileInfo!!.path)
                    .child("BusinessFirms").removeEventListener(it)
            }
            viewModel.inventoryListener?.let {
                viewModel.databaseRefForRestore.child(viewModel.restoreFileInfo!!.path)
                    .child("LinkedTransactionMapping").removeEventListener(it)
            }
        } catch (e: Exception) {
        }
    }
}
