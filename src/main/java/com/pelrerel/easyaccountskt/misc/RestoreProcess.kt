/*
 * Restores account data as WorkManager foreground work. After a five-second pause it reads the
 * signed-in user and the stored registration date, builds eight database references under that
 * user and date, and hands them to BackupCoroutine2. doWork blocks on a one-count latch until
 * BackupCoroutine2 counts it down, then checks its failed flag. The backupStatus preference is set
 * true before the copy and set back to false both on success and in the catch block. A completion
 * notification is posted only when the input data carries notify = true.
 */
package com.pelrerel.easyaccountskt.misc

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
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
import app.backup.BackupCoroutine2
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
 * Runs BackupCoroutine2 with references under uid/backupDatabaseId. On every API level it runs as
 * foreground work through setForeground.
 */
class RestoreProcess(val context: Context,params: WorkerParameters) :  CoroutineWorker(context,params){

    private val repository:AccountRepository= ServiceLocator.getRepository(applicationContext)!!
    /**
     * Built lazily from the same PrefsHelper call as pref, because pref is declared inside the try
     * and is out of reach in the catch block.
     */
    private val sharedPreferences: SharedPreferences by lazy { PrefsHelper.getPreferences(applicationContext) }

    override suspend fun doWork(): Result {
        // Pass the required foreground info to the manager
        setForeground(getForegroundInfo())
        try {
            val latch = CountDownLatch(1)
            // The value is in milliseconds; delay suspends the coroutine rather than blocking the
            // thread.
            var uplDelay=5000

            delay(uplDelay.toLong())
            Log.i("TAG", "doWork: 1")

            val auth = FirebaseAuth.getInstance()
            val user = auth.currentUser
            val uid = if (user != null) {
                user.uid
            }else{
                // Returns before backupStatus is set, so this exit leaves no flag to clear.
                return Result.failure()
            }

            val pref = PrefsHelper.getPreferences(applicationContext)
            val currentDate = Date()
            val dateFormat =
                SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val registeredDate = dateFormat.format(currentDate)
            // The default is today's date in dd-MM-yyyy form and is used only when the key is
            // absent. FileBackupProcess adds a "File_" prefix and this worker does not, so the two
            // workers address different roots for the same stored date.
            val backupDatabaseId = pref.getString(
                "registeredDate",
                registeredDate
            ) ?: return Result.failure()

            val editor = pref.edit()
            editor.putBoolean("backupStatus", true)
            editor.apply()


            Log.i("TAG", "doWork: 2")
            // Passed as removePath; every reference below is a child of this same uid/date root.
            val backupPath = uid + "/" + backupDatabaseId
            val customerReference =
                Firebase.database.reference.child("$uid/$backupDatabaseId/Customers")
            val transactionReference =
                Firebase.database.reference.child("$uid/$backupDatabaseId/Transactions")
            val customerGroupsReference =
                Firebase.database.reference.child("$uid/$backupDatabaseId/CustomerGroups")
            val groupAccountsMappingReference =
                Firebase.database.reference.child("$uid/$backupDatabaseId/GroupAccountsMapping")
            val linkedTransactionMappingReference = Firebase.database
                .reference.child("$uid/$backupDatabaseId/LinkedTransactionMapping")
            val pinnedAccountFormatReference = Firebase.database.reference.child("$uid/$backupDatabaseId/PinnedAccount")
            val reminderReference =  Firebase.database.reference.child("$uid/$backupDatabaseId/ReminderItem")
            val branchesReference = Firebase.database.reference.child("$uid/$backupDatabaseId/BusinessFirms")
            // The restore runs outside the worker's scope. doWork resumes only when BackupCoroutine2
            // counts down the latch.
            val copy = BackupCoroutine2(
                        uid,
                        backupDatabaseId,
                        removePath = backupPath,
                        restoreProcess = this@RestoreProcess,
                        latch = latch,
                        firstRef = customerReference,
                        secondRef = transactionReference,
                        thirdRef = branchesReference,
                        fourthRef = customerGroupsReference,
                        fifthRef = groupAccountsMappingReference,
                        sixthRef = linkedTransactionMappingReference,
                        seventhRef=pinnedAccountFormatReference,
                        eighthRef=reminderReference
                )
            // The new scope has its own Job, so cancelling the worker does not cancel copy.run().
            CoroutineScope(Dispatchers.IO).launch { copy.run() }
            Log.i("TAG", "doWork: 23")
            // This blocks until the latch reaches zero; BackupCoroutine2 counts it down also when
            // it fails; a failure goes to the catch below.
            latch.await()
            // check throws IllegalStateException, which the catch below turns into a failure
            // result with backupStatus cleared.
            check(!copy.failed) { "copy failed" }
            Log.i("TAG", "doWork: 24")
            // Only a Boolean true matches; a missing key, false or a string value skips the
            // notification.
            if (inputData.keyValueMap.get("notify") == true) {
                val notificationBuilder = NotificationCompat.Builder(context,"AccountsPlus.DEFAULT_CHAN")
                notificationBuilder.setSmallIcon(R.drawable.ic_launcher_foreground)
                notificationBuilder.setContentTitle("Data Backup")
                notificationBuilder.setContentText("Accounts Plus backup completed successfully")
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                val notificationManager = NotificationManagerCompat.from(context)
                // Posted under its own tag so it stays apart from the foreground notification id 1.
                notificationManager.notify(
                    "backupComplete", 1,
                    notificationBuilder.build()
                )
            }


            val statusEditor=pref.edit()
            statusEditor.putBoolean("backupStatus",false)
            statusEditor.apply()
            Log.i("TAG", "doWork: 25")
            Log.i("backup", "setupWorkManager: backing up data success")
        } catch (e: Exception) {
            val failureEditor = sharedPreferences.edit()
            failureEditor.putBoolean("backupStatus", false)
            failureEditor.apply()
            // backupStatus is cleared first so the in-progress flag does not stay true after a
            // failed restore.
            return Result.failure()
        }
        return Result.success()
    }

    /**
     * Called by doWork before any other step. The channel is created first so the notification has
     * a channel to post to.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        Log.i("TAG", "doWork: 26")
        AppHelper.createNotificationChannel(context)
        Log.i("TAG", "doWork: 27")
        val contentText = "Backup in progress.."
        val iconSmall = R.drawable.ic_launcher_foreground
        val priority = NotificationCompat.PRIORITY_HIGH
        val notificationBuilder = NotificationCompat.Builder(
            applicationContext, "AccountsPlus.DEFAULT_CHAN"
        )
        notificationBuilder.setContentTitle("Accounts Plus")
        notificationBuilder.setContentText(contentText)
        notificationBuilder.setSmallIcon(iconSmall)
        notificationBuilder.setPriority(priority)
        // The built notification goes into ForegroundInfo with notification id 1 and service type
        // 0, so no foreground service type flags are declared.
        val notification = notificationBuilder.build()

        // Return the foreground info
        return ForegroundInfo(1, notification, 0)
    }
}
