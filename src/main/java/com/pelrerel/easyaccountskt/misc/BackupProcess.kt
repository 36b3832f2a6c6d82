/*
 * Runs a one-time cloud backup as a coroutine worker held in the foreground: through a
 * notification service from API 34, and through setForeground below that. doWork needs a signed-in
 * Firebase user and builds the path user id/registered date. It makes one Realtime Database
 * reference per backed-up table and hands them to BackupCoroutine on an IO coroutine, then blocks
 * on a CountDownLatch until that job counts down. The backupStatus preference marks a run in
 * progress, the optional notify input adds a completion notice, and success is logged to analytics
 * only when the try block ends without an exception.
 */
package com.pelrerel.easyaccountskt.misc

import androidx.preference.PreferenceManager

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationCompat

import androidx.core.content.ContextCompat

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result

import app.backup.AppHelper
import app.backup.BackupCoroutine

import com.pelrerel.easyaccountskt.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

import app.ledger.model.CustomerTransaction

import provider.DatabaseProvider

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BackupProcess (appContext: Context, workerParams: WorkerParameters): CoroutineWorker(appContext, workerParams) {
    private val database = DatabaseProvider.get(applicationContext)
    private val context: Context = appContext

    override suspend fun doWork(): Result {
        // From API 34 the foreground notice comes from a separate service started here instead of
        // setForeground. stopService in the finally block below runs however the try block
        // ends.
        if(android.os.Build.VERSION.SDK_INT >= 34) {
            val intent = Intent(applicationContext, BackupForegroundService::class.java)
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(applicationContext, intent);
            } else {
                applicationContext.startService(intent)
            }
        }
        else{
            setForeground(getForegroundInfo())
        }

        try {
            val latch = CountDownLatch(1)

            delay(500)

            Log.i("TAG", "doWork: 1")

            val currentUser = FirebaseAuth.getInstance().currentUser
            // With no signed-in user the worker fails before backupStatus is set. The return still
            // passes through finally, so the service is stopped.
            val userId = currentUser?.uid ?: return Result.Failure()

            val sharedPreferencesOTP = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            val defaultDate = Date()
            val formatter: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val dateTime = formatter.format(defaultDate)
            // With no stored registeredDate, today's date in dd-MM-yyyy form is used. For user id
            // U and date D the path is U/D, and customers go under U/D/Customers.
            val dateRegister =
                sharedPreferencesOTP.getString("registeredDate", dateTime) ?: return Result.Failure()

            // backupStatus stays true while the upload runs and is reset to false after the
            // latch releases, or in the catch block when an exception occurs.
            sharedPreferencesOTP.edit().putBoolean("backupStatus", true).apply()

            Log.i("TAG", "doWork: 2")

            // References to the backup nodes under the user's path
            val path = "$userId/$dateRegister"
            // This local shadows the database property, so from here on database inside doWork
            // means the Firebase instance.
            val database = Firebase.database
            val firmRef = database.reference.child("$path/BusinessFirms")
            val custRef = database.reference.child("$path/Customers")
            val custGroup = database.reference.child("$path/CustomerGroups")
            val transRef = database.reference.child("$path/Transactions")
            val grpAccRef = database.reference.child("$path/GroupAccountsMapping")
            val linkedTranRef = database.reference.child("$path/LinkedTransactionMapping")
            val pinnedAccRef = database.reference.child("$path/PinnedAccount")
            val reminderRef = database.reference.child("$path/ReminderItem")

            val backup = BackupCoroutine(userId, dateRegister, path, this@BackupProcess, latch,custRef, transRef, firmRef, custGroup, grpAccRef, linkedTranRef, pinnedAccRef, reminderRef)
            // A new CoroutineScope is not a child of the worker's coroutine, so cancelling the
            // worker does not cancel this job.
            CoroutineScope(Dispatchers.IO).launch { backup.run() }
            Log.i("TAG", "doWork: 23")
            // BackupCoroutine counts down when it finishes, also when it fails; a failure goes to
            // the catch below.
            latch.await()
            check(!backup.failed) { "backup failed" }

            Log.i("TAG", "doWork: 24")

            // keyValueMap holds the worker's input data. as? Boolean yields null when notify is
            // missing or not a Boolean, and then no completion notice is posted.
            val showNotification = inputData.keyValueMap["notify"] as? Boolean

            if (showNotification == true) {
                val notificationBuilder =  NotificationCompat.Builder(
                    context,
                    "AccountsPlus.DEFAULT_CHAN"
                )
                notificationBuilder.apply {
                    setSmallIcon(R.drawable.app_icon)
                    setContentTitle("Data Backup")
                    setContentText("Accounts Plus backup completed successfully")
                    setAutoCancel(true)
                    setPriority(0)
                }

                val notificationManager =  NotificationManagerCompat.from(context)

                // Posted under its own tag so it stays apart from the progress notification id 1.
                notificationManager.notify("backupComplete", 1, notificationBuilder.build())
            }

            sharedPreferencesOTP.edit().putBoolean("backupStatus", false).apply()

            Log.i("TAG", "doWork: 25")
            Log.i("backup", "setupWorkManager: backing up data success")
        } catch (e: Exception) {
            // Any exception skips the success analytics event.
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putBoolean("backupStatus", false).apply()
            return Result.Failure()
        } finally {
            // Runs on every API level. Below 34 this worker did not start the service, and
            // stopService then has nothing to stop.
            applicationContext.stopService(Intent(applicationContext, BackupForegroundService::class.java))
        }

        AppHelper.logAnalyticsEvent("autoBackupSuccess")

        return Result.success()
    }

    /**
     * Used through setForeground below API 34. The channel is created first so the notification
     * built here can name it; the third ForegroundInfo argument is a foreground service type.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        Log.i("TAG", "doWork: 26")
        AppHelper.createNotificationChannel(context)
        Log.i("TAG", "doWork: 27")
        val notification = NotificationCompat.Builder(
            applicationContext,
            "AccountsPlus.DEFAULT_CHAN"
        ).apply {
            setContentTitle("Accounts Plus")
            setContentText("Backup in progress..")
            setSmallIcon(R.drawable.app_icon)
            setPriority(1)
        }.build()
        // Same id 1 as BackupForegroundService; the completion notice uses its own tag.
        val id = 1

        return ForegroundInfo(id, notification, 0)
    }

    /**
     * Gives each transaction a fresh key from push(), which makes the key on the device, and
     * writes them all with one updateChildren call. An entry whose key is null is dropped, an
     * empty list sends nothing, and failures are ignored.
     */
    fun uploadItems(customerTransactions: List<CustomerTransaction>, database: DatabaseReference) {
        try {
            val childUpdates = mutableMapOf<String, Any>()

            for (transaction in customerTransactions) {
                var key = database.push().key
                key?.let { childUpdates[it] = transaction }
            }

            if (childUpdates.isNotEmpty()) {
                database.updateChildren(childUpdates).addOnFailureListener { }
            }
        } catch (e: Exception) {

        }
    }


}
