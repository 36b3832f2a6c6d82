package com.pelrerel.easyaccountskt.misc

import H.v_2

import V.e_2

import android.app.Service
import android.content.Intent
import android.os.IBinder

import app.backup.AppHelper

import com.pelrerel.easyaccountskt.R

class BackupForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppHelper.ensureNotificationChannel(this)
        val notification = v_2(this, "AccountsPlus.DEFAULT_CHAN").apply {
            this.e = v_2.b("Accounts Plus")
            this.f = v_2.b("Backup in progress..")
            this.p.icon = R.drawable.app_icon
            this.i = 1
        }.a()

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            e_2.o(this, notification);
        }
        else {
            // Id 1 matches the id BackupProcess uses for its foreground info and its completion
            // notification.
            startForeground(1, notification)
        }
        // The system does not recreate this service if it is killed; BackupProcess stops it after
        // a successful backup.
        return START_NOT_STICKY
    }
}
