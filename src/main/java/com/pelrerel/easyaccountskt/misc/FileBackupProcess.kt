package com.pelrerel.easyaccountskt.misc

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.pelrerel.easyaccountskt.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import app.accounts.AccountRepository
import app.backup.AppHelper
import app.backup.BackupUploadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locator.ServiceLocator
import prefs.PrefsHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch

/**
 * Uploads the local data to the Firebase Realtime Database under the signed-in user's uid. It runs
 * as foreground work.
 */
class FileBackupProcess(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    private val repository: AccountRepository = ServiceLocator.getRepository(applicationContext)!!
    private val sharedPreferences: SharedPreferences by lazy { PrefsHelper.getPreferences(applicationContext) }
    /** Set by BackupUploadTask before it releases the latch when the upload failed. */
    var failed = false

    override suspend fun doWork(): Result {

        // From API 34 a separate service supplies the foreground state instead of setForeground.
        // doWork stops that service before it returns, on success and on failure.
        if (Build.VERSION.SDK_INT >= 34) {
            // On Android 14 and above the backup runs alongside a foreground service
            val intent = Intent(applicationContext, BackupForegroundService::class.java)
            ContextCompat.startForegroundService(applicationContext, intent)
        } else {
            // Pass the required foreground info to the manager
            setForeground(getForegroundInfo())
        }

        try {
            // Initialize the latch
            val latch = CountDownLatch(1)
            delay(500)
            Log.i("TAG", "doWork: 1")

            val auth = FirebaseAuth.getInstance()
            val user = auth.currentUser
            // Without a signed-in user there is no uid to build the paths, so the work ends as a
            // failure with no retry.
            val uid = if (user != null) {
                user.uid
            } else {
                applicationContext.stopService(Intent(applicationContext, BackupForegroundService::class.java))
                return Result.failure()
            }

            val pref = PrefsHelper.getPreferences(applicationContext)
            val currentDate = Date()
            val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val registeredDate = dateFormat.format(currentDate)
            // The node key is "File_" plus the stored "registeredDate". Today's date in dd-MM-yyyy
            // is the fallback, so an unset value gives "File_" followed by that day's date.
            val backupDatabaseId =
                "File_" + pref.getString(
                    "registeredDate",
                    registeredDate
                )
                    ?: return Result.failure()

            // marks the backup as in progress
            val editor = pref.edit()
            // "backupStatus" stays true while the upload is in flight. It is set back to false
            // after the latch opens.
            editor.putBoolean("backupStatus", true)
            editor.apply()

            val firebaseDatabase = Firebase.database
            val databaseReference = firebaseDatabase.reference

            //Declaring the database references
            Log.i("TAG", "doWork: 2")
            // Every table lives under uid/backupDatabaseId/<Table>. That is the same root passed
            // as basePath.
            val backupPath = uid + "/" + backupDatabaseId
            val customerReference =
                databaseReference.child("$uid/$backupDatabaseId/Customers")
            val transactionReference =
                databaseReference.child("$uid/$backupDatabaseId/Transactions")
            val customerGroupsReference =
                databaseReference.child("$uid/$backupDatabaseId/CustomerGroups")
            val groupAccountsMappingReference =
                databaseReference.child("$uid/$backupDatabaseId/GroupAccountsMapping")
            val linkedTransactionMappingReference =
                databaseReference.child("$uid/$backupDatabaseId/LinkedTransactionMapping")
            val pinnedAccountFormatReference =
                databaseReference.child("$uid/$backupDatabaseId/PinnedAccount")
            val reminderReference =
                databaseReference.child("$uid/$backupDatabaseId/ReminderItem")
            val branchesReference = databaseReference.child("$uid/$backupDatabaseId/BusinessFirms")


            // The upload runs in its own scope, not the worker's. doWork goes on only after
            // BackupUploadTask counts down the latch it is given.
            CoroutineScope(Dispatchers.IO).launch {
                BackupUploadTask(
                    databaseReference,
                    uid,
                    backupDatabaseId,
                    basePath = backupPath,
                    process = this@FileBackupProcess,
                    doneLatch = latch,
                    customersRef = customerReference,
                    transactionsRef = transactionReference,
                    firmsRef = branchesReference,
                    groupsRef = customerGroupsReference,
                    groupMappingsRef = groupAccountsMappingReference,
                    linkedMappingsRef = linkedTransactionMappingReference,
                    pinnedAccountsRef = pinnedAccountFormatReference,
                    remindersRef = reminderReference
                ).run()
            }
            Log.i("TAG", "doWork: 23")
            // This blocks until the latch reaches zero; BackupUploadTask counts it down also when
            // it fails; a failure goes to the catch below.
            latch.await()
            check(!failed) { "backup failed" }
            Log.i("TAG", "doWork: 24")
            // The completion notice is posted only when the input data holds "notify" as Boolean
            // true. A missing key or any other value skips it.
            if (inputData.keyValueMap["notify"] == true) {
                val notificationBuilder =
                    NotificationCompat.Builder(
                        context,
                        "AccountsPlus.DEFAULT_CHAN"
                    )
                notificationBuilder.setSmallIcon(R.drawable.ic_launcher_foreground)
                notificationBuilder.setContentTitle("Data Backup")
                notificationBuilder.setContentText(
                    "Accounts Plus backup completed successfully"
                )
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                val notificationManager = NotificationManagerCompat.from(context)
                // Posted under its own tag so it stays apart from the foreground notification id 1.
                notificationManager.notify(
                    "backupComplete", 1,
                    notificationBuilder.build()
                )
            }


            val statusEditor = pref.edit()
            statusEditor.putBoolean("backupStatus", false)
            statusEditor.apply()
            Log.i("TAG", "doWork: 25")
            Log.i("backup", "setupWorkManager: backing up data success")
        } catch (e: Exception) {
            val failureEditor = sharedPreferences.edit()
            failureEditor.putBoolean("backupStatus", false)
            failureEditor.apply()
            applicationContext.stopService(Intent(applicationContext, BackupForegroundService::class.java))
            return Result.failure()
        }
        //stops the foreground service which is running for backup
        val intent = Intent(applicationContext, BackupForegroundService::class.java)
        // This stops the service started on API 34 and above.
        applicationContext.stopService(intent)
        AppHelper.logAnalyticsEvent("autoBackupSuccess")
        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        Log.i("TAG", "doWork: 26")
        // The channel is created before building, because on API 26+ a notification posted to a
        // channel that does not exist is not shown.
        AppHelper.createNotificationChannel(context)

        Log.i("TAG", "doWork: 27")
        // Build the foreground notification
        val notificationBuilder = NotificationCompat.Builder(applicationContext, "AccountsPlus.DEFAULT_CHAN")
        notificationBuilder.setContentTitle("Accounts Plus")
        notificationBuilder.setContentText("Backup in progress..")
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_foreground)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        // This notification backs ForegroundInfo with id 1 and a foreground service type of 0.
        val notification = notificationBuilder.build()

        // Return the foreground info
        return ForegroundInfo(1, notification, 0)
    }

}
