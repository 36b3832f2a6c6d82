/*
 * Checks the stored reminders once per run and posts a single notification when a reminder that
 * wants one is still open. doWork hands the repository read to a single-thread executor, which
 * launches an IO coroutine, and then blocks on a one-count latch until that coroutine has gone
 * through the list. The coroutine also deletes reminders that are completed and set to run once.
 * Results come back through two Ref holders: flag stays true when nothing is pending, and text
 * carries the message to show.
 */
package com.pelrerel.easyaccountskt.misc

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.view.CalendarViewActivity
import app.accounts.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locator.ServiceLocator
import kotlin.jvm.internal.Ref
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class RemindersProcess(private val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    private var reminderList: ArrayList<ReminderItem>? = ArrayList()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val repository: AccountRepository = ServiceLocator.getRepository(applicationContext)!!
    override fun doWork(): Result {
        val countDownLatch=CountDownLatch(1)
        // Ref holders let the lambda and the coroutine change values that doWork reads after the
        // latch opens.
        val text = Ref.ObjectRef<String>()
        text.element = "Your Reminders for the Day!"
        val flag = Ref.BooleanRef()
        // True means no open reminder was found, which ends the run without a notification.
        flag.element = true

        executor.execute {
            reminderList?.let {
                CoroutineScope(Dispatchers.IO).launch {
                    it.addAll(repository.getReminders(it,0))
                    for (i in it.indices) {

                        if (it[i].notificationRequired) {

                            if (!it[i].completed) {
                                // Each open reminder overwrites the text, so the last one in list
                                // order wins. For open reminders "Pay rent" then "Call bank", the
                                // notification says "Call bank".
                                text.element = it[i].reminderMessage
                                flag.element = false
                            } else if (it[i].interval == ReminderInterval.ONCE) {
                                Log.i("reminder", "deleting: " + it[i].createdTime)
                                repository.deleteReminder(
                                    it[i]
                                )
                            }
                        }
                    }
                    // The latch is released after the last item, or at once for an empty list.
                    countDownLatch.countDown()

                }
            }
        }
        countDownLatch.await()
        // The executor is shut down only after the coroutine has released the latch, so its single
        // task has already run.
        executor.shutdown()
        if (flag.element) {
            return Result.success()
        }

        //opens the calendar view on click of the notification
        val pendingIntentToReminders = PendingIntent.getActivity(
            applicationContext, 0, Intent(
                applicationContext, CalendarViewActivity::class.java
            )
                .setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                ),
            PendingIntent.FLAG_IMMUTABLE
        )
        val notificationBuilder = NotificationCompat.Builder(context, "AccountsPlus.DEFAULT_CHAN")
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_foreground)
        notificationBuilder.setContentTitle("Hello From Accounts Plus")
        notificationBuilder.setContentText(text.element)
        notificationBuilder.setContentIntent(pendingIntentToReminders)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        val notificationManager = NotificationManagerCompat.from(context)
        // The fixed id 2 replaces any earlier reminder notification and stays apart from the id 1
        // used by the backup and restore workers.
        notificationManager.notify(2, notificationBuilder.build())
        return Result.success()

    }

}
