package com.pelrerel.easyaccountskt.misc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import b1.t_2

import c1.s

class AlarmReceiverDailyReminder : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            val workRequest = t_2(DailyReminderWorkManager::class.java)
                .f()
                .b()

            // A null context throws here, the catch swallows it, and no work is enqueued.
            s.C(context!!)
                .h(workRequest)
        }catch (e:Exception){

        }
    }
}
