package com.pelrerel.easyaccountskt.misc

import androidx.core.app.NotificationCompat

import android.content.pm.ServiceInfo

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
        AppHelper.createNotificationChannel(this)
        val notification = NotificationCompat.Builder(this, "AccountsPlus.DEFAULT_CHAN").apply {
            setContentTitle("Accounts Plus")
            setContentText("Backup in progress..")
            setSmallIcon(R.drawable.app_icon)
            setPriority(1)
        }.build()

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        }
        else {
            // Id 1 matches the id BackupProcess uses for its foreground info.
            startForeground(1, notification)
        }
        // The system does not recreate this service if it is killed; BackupProcess stops it when
        // its work ends.
        return START_NOT_STICKY
    }
}
