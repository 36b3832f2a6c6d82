/*
 * Checks the three ways reminders reach the user: the daily alarm's notification, the notification
 * for a reminder stored for today, and the calendar screen that this notification opens.
 * Notifications are read from the shadow NotificationManager by id, and their content intents are
 * opened through the saved intent of the PendingIntent. The second test saves its reminder through
 * ReminderListFragment shown over MainActivity before running the RemindersProcess worker, so the
 * worker finds it.
 */
package com.pelrerel.easyaccountskt.view

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.work.testing.TestWorkerBuilder
import app.fragments.ReminderListFragment
import com.pelrerel.easyaccountskt.JobTest
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.AlarmReceiverDailyReminder
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.misc.RemindersProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/** Reminders: the daily alarm's notification, stored reminders' notification and the calendar screen. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest : JobTest() {
    /**
     * A getter, so every use reads the notification manager's shadow again and sees notifications
     * posted since the last read.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun dailyAlarmPostsAReminderThatOpensTheApp() {
        // Grants notification permission before the receiver runs, so that posting is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        idleUntil { MyApp.fallbackState.value == true }
        // Calls the receiver directly with an empty Intent, without sending a broadcast.
        AlarmReceiverDailyReminder().onReceive(app, Intent())
        idleUntil { notifications.getNotification(10) != null }
        val reminder = notifications.getNotification(10)
        // The notification text may be any entry of the reminder text array, so the check tests
        // membership instead of one exact string.
        assertTrue(reminder.extras.getString(Notification.EXTRA_TEXT) in app.resources.getStringArray(R.array.reminderNotificationText))
        assertEquals(MainActivity::class.java.name, shadowOf(reminder.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun aReminderSavedForTodayIsNotifiedAndListedOnTheCalendar() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The date is passed in yyyy-MM-dd form, which differs from the dd/MM/yyyy text the
        // calendar screen shows below.
        val sheet = ReminderListFragment().apply { arguments = Bundle().apply { putString("date", today); putString("param2", "1") } }
        sheet.show(home.supportFragmentManager, "bottomSheet")
        idle()
        sheet.binding.inputField.setText("Call Asha Traders")
        sheet.binding.actionButton.performClick()
        idleUntil { sheet.binding.recyclerView.adapter!!.itemCount == 1 }

        // Runs the worker synchronously by calling doWork on the test thread, without enqueueing
        // it through WorkManager.
        TestWorkerBuilder.from(app, RemindersProcess::class.java, Executors.newSingleThreadExecutor()).build().doWork()
        val notice = notifications.getNotification(2)
        assertEquals("Call Asha Traders", notice.extras.getString(Notification.EXTRA_TEXT))
        val opened = shadowOf(notice.contentIntent).savedIntent
        // The notification for the stored reminder opens the calendar screen, not the home screen.
        assertEquals(CalendarViewActivity::class.java.name, opened.component!!.className)

        val calendar = Robolectric.buildActivity(CalendarViewActivity::class.java, opened).setup().get()
        val shown = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        idleUntil { shown in texts(calendar.window.decorView) }
        assertTrue(shown in texts(calendar.window.decorView))
    }
}
