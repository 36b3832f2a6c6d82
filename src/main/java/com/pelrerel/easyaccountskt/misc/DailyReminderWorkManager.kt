/*
 * Shows the daily reminder notification once app state allows it; AlarmReceiverDailyReminder
 * enqueues this worker. doWork busy-waits until MyApp.fallbackState.value is true or a minute
 * passes. If the value read afterwards is true, showReminder posts one of the
 * reminderNotificationText strings, chosen at random, and an analytics event is logged. Tapping
 * the notice opens MainActivity in a fresh task.
 */
package com.pelrerel.easyaccountskt.misc

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationCompat

import androidx.core.content.ContextCompat

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.work.Worker
import androidx.work.WorkerParameters

import androidx.work.ListenableWorker.Result

import app.backup.AppHelper

import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.view.MainActivity

class DailyReminderWorkManager(appContext: Context, workerParams: WorkerParameters): Worker(appContext, workerParams) {
    private val context: Context = appContext

    override fun doWork(): Result {
        try {

            // Wait up to one minute for the app state to become true before showing the reminder
            val startTime = System.currentTimeMillis()

            // This loop spins without sleeping until fallbackState.value is true or 60000 ms (one
            // minute) have passed.
            var loop = false

            while (!loop) {
                if (MyApp.fallbackState.value == true || System.currentTimeMillis() - startTime >= 60000) {
                    loop = true
                }
            }

            // Read again after the loop, so a timeout with a non-true value ends with no reminder
            // and no analytics event.
            val isFirmRegistered = MyApp.fallbackState.value

            if (isFirmRegistered == true) {

                showReminder()

                AppHelper.logAnalyticsEvent("notification")
            }
            return Result.success()
        }catch (e:Exception){

        }
        // Reached only after an exception. The worker reports success either way, so WorkManager
        // does not retry it.
        return Result.success()
    }

    fun showReminder() {
        AppHelper.createNotificationChannel(context)
        val intent1 = Intent(context, MainActivity::class.java)
        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val strings = context.resources.getStringArray(R.array.reminderNotificationText)
        // random() throws on an empty array; doWork catches that and returns success with no
        // notification.
        val notificationText = strings.random()
        // FLAG_IMMUTABLE supplies the mutability flag that Android requires for PendingIntents
        // from API 31.
        val pendingIntent = PendingIntent
            .getActivity(
                context,
                0,
                intent1,
                PendingIntent.FLAG_IMMUTABLE
            )
        val builder = NotificationCompat.Builder(context, "AccountsPlus.DEFAULT_CHAN")
        builder.setSmallIcon(R.drawable.ic_baseline_library_books_24)
        builder.setContentTitle("Accounts Plus")
        builder.setContentText(notificationText)
        val style = NotificationCompat.BigTextStyle()
        style.bigText(notificationText)
        builder.setStyle(style)
        builder.setPriority(0)
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        val notificationManager =
            NotificationManagerCompat.from(context)
        // Without the permission the notice is skipped silently. doWork still logs the
        // notification analytics event, because showReminder returns normally.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            // The fixed id 10 makes a new reminder replace one that is still showing.
            notificationManager.notify(
                10,
                builder.build()
            )
        }
    }


}
