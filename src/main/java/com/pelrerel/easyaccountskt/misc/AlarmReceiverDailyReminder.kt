/*
 * On each broadcast, enqueues one one-time WorkManager request for DailyReminderWorkManager. A
 * null context throws at context!!, and that exception, like any other here, is caught and
 * ignored.
 */
package com.pelrerel.easyaccountskt.misc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.OneTimeWorkRequest

import androidx.work.WorkManager

class AlarmReceiverDailyReminder : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            val workRequest = OneTimeWorkRequest.Builder(DailyReminderWorkManager::class.java)
                .build()

            WorkManager.getInstance(context!!)
                .enqueue(workRequest)
        }catch (e:Exception){

        }
    }
}
