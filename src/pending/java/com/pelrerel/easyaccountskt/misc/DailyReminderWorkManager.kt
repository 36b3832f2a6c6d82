package com.pelrerel.easyaccountskt.misc

import H.K_2
import H.u_2
import H.v_2

import I.h_2

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.work.Worker
import androidx.work.WorkerParameters

import b1.p_2

import app.backup.AppHelper

import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.view.MainActivity

class DailyReminderWorkManager(appContext: Context, workerParams: WorkerParameters): Worker(appContext, workerParams) {
    private val context: Context = appContext

    override fun doWork(): p_2 {
        try {

            // Wait up to one minute for the app state to become true before showing the reminder
            val startTime = System.currentTimeMillis()

            // This loop spins without sleeping until fallbackState.d() is true or 60000 ms (one
            // minute) have passed.
            var loop = false

            while (!loop) {
                if (MyApp.fallbackState.d() == true || System.currentTimeMillis() - startTime >= 60000) {
                    loop = true
                }
            }

            // Read again after the loop: on timeout it is still not true, so no reminder is shown.
            val isFirmRegistered = MyApp.fallbackState.d()

            if (isFirmRegistered == true) {

                showReminder()

                AppHelper.logAnalyticsEvent("notification")
            }
            return p_2.a()
        }catch (e:Exception){

        }
        return p_2.a()
    }

    fun showReminder() {
        AppHelper.ensureNotificationChannel(context)
        val intent1 = Intent(context, MainActivity::class.java)
        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK also
        // drops existing activities in that task.
        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val strings = context.resources.getStringArray(R.array.reminderNotificationText)
        val notificationText = strings.random()
        val pendingIntent = PendingIntent
            .getActivity(
                context,
                0,
                intent1,
                PendingIntent.FLAG_IMMUTABLE
            )
        val builder = v_2(context, "AccountsPlus.DEFAULT_CHAN")
        builder.p.icon = R.drawable.ic_baseline_library_books_24
        builder.e = v_2.b("Accounts Plus")
        builder.f = v_2.b(notificationText)
        val style = u_2(0)
        style.c = v_2.b(notificationText)
        builder.e(style)
        builder.i = 0
        builder.g = pendingIntent
        builder.c()
        val notificationManager =
            K_2(context)
        // Without the POST_NOTIFICATIONS grant, the reminder is built but never posted.
        if (h_2.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            // Id 10 keeps reminders apart from backup notifications on id 1.
            notificationManager.b(
                10,
                builder.a()
            )
        }
    }


}
