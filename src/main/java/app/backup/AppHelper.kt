/*
 * Gathers app-wide helpers that screens call statically through the companion object: dd/MM/yyyy
 * date text, amount formatting, elapsed-period arithmetic for interest, dialogs, CSV statements,
 * purchase parsing, keyboard and search-highlight UI, analytics, ads and background scheduling.
 * Most settings come from the one SharedPreferences returned by getAppPreferences. The same store
 * holds the prime, auto-backup and backup-timestamp keys that scheduleWorkers reads and rewrites.
 * Ad and premium decisions combine those stored flags with live state kept in MyApp, such as
 * premiumState and adConfig. Dates travel as text between formatDate and parseDate, which share
 * one pattern, and calculateInterest turns two such dates into a display label and a numeric
 * period count.
 */
package app.backup

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.RemoteException
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.ledger.Interval
import app.ledger.TransactionDto
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import app.ledger.model.PurchaseDetails
import app.prefs.ActivityCallbacks
import app.callbacks.PdfReports
import android.app.NotificationChannel
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import prefs.PrefsHelper
import com.lowagie.text.Font
import com.opencsv.CSVWriter
import dev.shreyaspatil.MaterialDialog.MaterialDialog
import dev.shreyaspatil.MaterialDialog.model.TextAlignment
import com.android.billingclient.api.Purchase
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.AlarmReceiverDailyReminder
import com.pelrerel.easyaccountskt.misc.BackupProcess
import com.pelrerel.easyaccountskt.misc.FileBackupProcess
import com.pelrerel.easyaccountskt.misc.MyApp
import com.pelrerel.easyaccountskt.misc.RemindersProcess
import com.pelrerel.easyaccountskt.view.MainActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
/* Library code merged into this class by the app's shrinker; it calls library internals no served library offers, so it stays out of the build (see README).
import com.google.android.gms.internal.ads.zzbbm
import com.google.android.gms.internal.ads.zzbdk
import com.google.android.gms.internal.ads.zzben
import com.google.android.gms.internal.ads.zzbrs
import q3.O0_2
import q3.P0_2
import q3.s1_2
*/
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.json.JSONObject
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class AppHelper {
    companion object {
        /**
         * Reads the same dd/MM/yyyy text that formatDate writes. A new SimpleDateFormat is built
         * per call, so no formatter is shared between threads. The default formatter is lenient,
         * so "32/01/2023" rolls over to 01/02/2023, while text that cannot be parsed at all throws
         * ParseException.
         */
        fun parseDate(date: String): Date {
            return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(date)
        }

        /**
         * Inverse of parseDate: any Date becomes day/month/year text, and the time of day is
         * dropped.
         */
        fun formatDate(date: Date): String {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            return sdf.format(date)
        }

        /**
         * The clear-task and new-task flags make MainActivity the only activity left in a fresh
         * task, so Back does not return to the screen that called this.
         */
        fun openMainActivity(activity: Activity) {
            val i = Intent(activity, MainActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(i)
            activity.finish()
        }

        /**
         * Fires AlarmReceiverDailyReminder once a day at 16:10:01 local time, starting today if
         * that moment is still ahead and otherwise tomorrow. For example, a call at 09:00 first
         * fires at 16:10:01 the same day, and a call at 17:00 first fires the next day.
         */
        fun scheduleDailyReminder(activity: Activity) {
            try {
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, 16)
                    set(Calendar.MINUTE, 10)
                    set(Calendar.SECOND, 1)
                }
                // If it's already late, set it for the next day
                if (calendar.before(Calendar.getInstance())) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                val intent = Intent(activity, AlarmReceiverDailyReminder::class.java)

                // The fixed request code 10 and FLAG_UPDATE_CURRENT make every call produce the
                // same PendingIntent, so setRepeating replaces the earlier alarm instead of adding
                // a second one.
                val pendingIntent: PendingIntent =
                    PendingIntent.getBroadcast(
                        activity,
                        10,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                val alarmManager =
                    activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Any exception from here or above is swallowed, so a failure leaves no alarm and
                // nothing reaches the caller.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent
                )
            } catch (e: Exception) {
            }
        }

        /**
         * Fractional amounts always get two decimals through String.format, for example 12.5 gives
         * "12.50". Whole amounts go through the locale's number format, for example 1234.0 gives
         * "1,234" in an English locale. Both paths follow the default locale's separators.
         */
        fun formatAmount(amount: Double): String {
            val amountLong = amount.toLong()
            var amountString: String
            // toLong drops the fraction, so comparing back with the original tells whether any
            // decimal part exists.
            if (amount != amountLong.toDouble()) {  // it has trailing decimal
                amountString = String.format("%s", String.format("%.2f", amount))
            } else {
                try {
                    val formatter = NumberFormat.getNumberInstance()
                    amountString = formatter.format(amount)
                } catch (e: Exception) {
                    // Fallback when the locale formatter throws: the truncated whole number with
                    // no grouping.
                    amountString = String.format("%d", amountLong)
                }
            }
            return amountString
        }

        /**
         * Measures the time from dateOfEntry to pickedDate in the unit named by interval. It
         * returns a display label and the number of elapsed periods as a decimal. A picked date
         * before the entry, or an interval text that matches none of the branches, gives ("0",
         * 0.0).
         */
        fun calculateInterest(
            dateOfEntry: Date,
            pickedDate: Date,
            interval: String
        ): Interval {
            if (pickedDate < dateOfEntry) {
                return Interval("0", 0.0)
            }
            // Day-based intervals divide whole elapsed days by the period length. convert
            // truncates partial days, so 47 hours counts as 1 day. Example: 45 days "Per 30 Days"
            // gives "45 D" and 1.5.
            if (interval == "Per 30 Days") {
                val calPer30Days =
                    TimeUnit.DAYS.convert(pickedDate.time - dateOfEntry.time, TimeUnit.MILLISECONDS)
                return Interval("$calPer30Days D", calPer30Days.toDouble() / 30 * 100 / 100)
            } else if (interval == "Per 90 Days") {
                val calPer90Days =
                    TimeUnit.DAYS.convert(pickedDate.time - dateOfEntry.time, TimeUnit.MILLISECONDS)
                return Interval("$calPer90Days D", calPer90Days.toDouble() / 90 * 100 / 100)
            } else if (interval == "Per 180 Days") {
                val calPer180Days =
                    TimeUnit.DAYS.convert(pickedDate.time - dateOfEntry.time, TimeUnit.MILLISECONDS)
                return Interval("$calPer180Days D", calPer180Days.toDouble() / 180 * 100 / 100)
            }

            // decide according to Months and Year;

            val curCal = Calendar.getInstance()
            // Only calendar fields are compared from here on, so the time of day in either date
            // has no effect on the months and years branch.
            curCal.time = dateOfEntry

            val old = curCal.get(Calendar.DAY_OF_MONTH)
            val oldMon = curCal.get(Calendar.MONTH)
            val oldYear = curCal.get(Calendar.YEAR)

            curCal.time = pickedDate
            val cur = curCal.get(Calendar.DAY_OF_MONTH)
            val curM = curCal.get(Calendar.MONTH)
            val curY = curCal.get(Calendar.YEAR)

            var yearNet = curY - oldYear
            var monNet = curM - oldMon
            var daysNet = cur - old
            if (monNet < 0) {
                yearNet--
                monNet = monNet + 12
            }
            // The day borrow re-checks the month, so monNet cannot end below 0. Entry
            // 20/03/2023 and picked 10/03/2024 give "0 Y/11 M/20 D". The totals below still add up
            // because they combine all three parts.
            if (daysNet < 0) {
                // Every month is treated as 30 days when borrowing. Example: entry 15/01/2023,
                // picked 10/03/2024 start as 1 year, 2 months, -5 days, then become 1 year, 1
                // month, 25 days.
                daysNet = daysNet + 30

                // lets take month as 30 days usually // hard to determine exactly
                monNet--
                if (monNet < 0) {
                    yearNet--
                    monNet = monNet + 12
                }
            }


            //---  now calculation

            if (interval == "Monthly") {
                // Continuing the 15/01/2023 to 10/03/2024 example: totalMonths = 1 + 12 = 13, the
                // label is "13 M/25 D", and the value is 25/30 + 13, about 13.83.
                val totalMonths = monNet + yearNet * 12
                val displayMsg = "$totalMonths M/$daysNet D"
                return Interval(
                    displayMsg,
                    daysNet.toDouble() / 30 * 100 / 100 + totalMonths
                ) // adding days to month
            }

            // Same example: the label is "1 Y/1 M/25 D", the months come to 25/30 + 1, about 1.83,
            // and the value is 1.83/12 + 1, about 1.15 years.
            if (interval == "Yearly") {
                val displayMsg = "$yearNet Y/$monNet M/$daysNet D"
                val monInDecimal =
                    daysNet.toDouble() / 30 * 100 / 100 + monNet * 100.0 / 100 // changing months to months in decimal
                return Interval(
                    displayMsg,
                    monInDecimal / 12 + yearNet
                ) // total months in decimal
            }
            return Interval("0", 0.0)
        }

        /**
         * A single-button dialog whose title and message become empty text when null. The caller
         * must show the returned dialog, since build() does not display it.
         */
        fun buildOkDialog(
            title: String?,
            message: String?,
            activity: FragmentActivity,
            cb: BooleanCallback?
        ): MaterialDialog {
            val builder = MaterialDialog.Builder(activity)
            builder.setTitle(
                    title.orEmpty(),
                    TextAlignment.START
                )
            builder.setMessage(message.orEmpty())
            // Each listener built in these dialog helpers gets the same callback plus a distinct
            // number: 0 here, 1 for the positive button and 2 for the negative button of
            // buildTwoButtonDialog.
            builder.setPositiveButton(
                "Ok",
                MaterialDialog.NO_ICON,
                DialogClickListener(cb, 0)
            )
            return builder.build()
        }

        /**
         * Same shape as buildOkDialog, with caller-supplied button texts; null texts become empty
         * strings.
         */
        fun buildTwoButtonDialog(
            title: String?,
            message: String?,
            okMsg: String?,
            negMsg: String?,
            activity: FragmentActivity,
            cb: BooleanCallback?
        ): MaterialDialog {
            val builder = MaterialDialog.Builder(activity)
            builder.setTitle(
                    title.orEmpty(),
                    TextAlignment.START
                )
            builder.setMessage(message.orEmpty())
            builder.setPositiveButton(
                okMsg.orEmpty(),
                2131230951,
                DialogClickListener(cb, 1)
            )
            builder.setNegativeButton(
                    negMsg.orEmpty(),
                    2131230949,
                    DialogClickListener(cb, 2)
                )
            return builder.build()
        }

        /**
         * Reads the stored account count, which defaults to 0 when never written. The test is
         * strictly greater, so a count equal to MyApp.defaultFontSize returns false.
         */
        fun exceedsAccountLimit(activity: FragmentActivity): Boolean {
            val pref = activity.getSharedPreferences(
                PrefsHelper.getPrefsName(activity), Context.MODE_PRIVATE
            )
            val totalAccount =
                pref.getInt("totalAccounts", 0)
            return totalAccount > MyApp.defaultFontSize
        }

        /**
         * Same stored count as exceedsAccountLimit, compared strictly against
         * MyApp.adIntervalCount. shouldShowAds depends on this result.
         */
        fun hasExceededAccountLimit(activity: Activity): Boolean {
            val pref =
                activity.getSharedPreferences(PrefsHelper.getPrefsName(activity), Context.MODE_PRIVATE)
            val accounts = pref.getInt("totalAccounts", 0)
            return accounts > MyApp.adIntervalCount
        }

        /**
         * Premium if either the stored flag or the live MyApp.premiumState is true. A null live
         * value counts as not premium.
         */
        fun isPrimeUser(): Boolean {
            return getAppPreferences().getBoolean("isPrimeUser", false) || MyApp.premiumState.value == true
        }

        /**
         * All three must hold. The checks short-circuit from left to right, so the preferences
         * read is skipped for premium users.
         */
        fun shouldShowAds(activity: AppCompatActivity): Boolean {
            return !isPrimeUser() && hasExceededAccountLimit(
                activity
            ) && MyApp.isConfigActive
        }

        /**
         * File.createTempFile puts random digits between the prefix and ".csv" in the external
         * cache directory. This keeps two exports made in the same second from colliding. The file
         * already exists, empty, when it is returned.
         */
        fun createCsvFile(activity: AppCompatActivity, label: String): File {
            val timeStamp = SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.getDefault()
            ).format(Date())
            return File.createTempFile(
                if ("CSV_${timeStamp}_".isNotEmpty()) "${label}_${timeStamp}_" else "CSV_${timeStamp}_",  /* prefix */
                ".csv", /* suffix */
                activity.externalCacheDir /* directory */
            )
        }

        /**
         * Writes a title block with the date range, a header row, one numbered row per item and a
         * totals row. Type 1 amounts go in the Credit column and every other type in Debit. items
         * must not be null: the !! fails only after the title rows are written.
         */
        @Throws(IOException::class)
        fun writeTransactionsReport(
            writer: FileWriter,
            items: List<TransactionDto>?,
            oldestDate: String,
            latestDate: String
        ) {
            val writer2 = CSVWriter(writer)
            val customersHeader = arrayOf("All Transactions")
            writer2.writeNext(customersHeader)
            writer2.writeNext(arrayOf("Starting From", oldestDate))
            writer2.writeNext(arrayOf("End Date", latestDate))
            writer2.writeNext(arrayOf(""))
            writer2.writeNext(arrayOf(""))
            val taxTransHeader = arrayOf("", "Date", "Customer Name", "Detail", "Credit", "Debit")
            writer2.writeNext(taxTransHeader)
            var i = 0
            while (i < items!!.size) {
                val item = items[i]
                var credit = ""
                var debit = ""
                if (item.type == 1) {
                    credit = item.amount.toString()
                } else {
                    debit = item.amount.toString()
                }
                writer2.writeNext(
                    arrayOf(
                        (i + 1).toString() + ".)",
                        item.dateToString(),
                        item.customerName,
                        item.comment,
                        credit,
                        debit
                    )
                )
                i++
            }
            // The totals are recomputed from the items: the credit total sums type 1 and the debit
            // total sums type 2.
            val closingCredit = items.filter { it.type == 1 }.map { it.amount }.sum()
            val closingDebit = items.filter { it.type == 2 }.map { it.amount }.sum()
            val closingTransFooter = arrayOf(
                "",
                "",
                "",
                "Total",
                closingCredit.toString(),
                closingDebit.toString()
            )
            writer2.writeNext(closingTransFooter)
            // Closing the CSVWriter also closes the FileWriter passed in, so the caller must not
            // write to it afterwards.
            writer2.close()
        }


        /**
         * Same layout as writeTransactionsReport, but headed by the customer's fields, and the
         * totals row prints the credit and debit passed in rather than summing items. A null
         * customer leaves the value cells of the details rows null.
         */
        @Throws(IOException::class)
        fun writeCustomerStatement(
            writer: FileWriter,
            customer: Customer?,
            items: List<CustomerTransaction>?,
            balance: Double?,
            credit: Double,
            debit: Double
        ) {
            val writer2 = CSVWriter(writer)
            val customersHeader = arrayOf("Customer Details")
            writer2.writeNext(customersHeader)
            writer2.writeNext(arrayOf("Name", customer?.name))
            writer2.writeNext(arrayOf("Location", customer?.location))
            writer2.writeNext(arrayOf("Contact", customer?.contact))
            writer2.writeNext(arrayOf("Other Reference Id", customer?.refId))
            writer2.writeNext(arrayOf(""))
            writer2.writeNext(arrayOf(""))
            val taxTransHeader = arrayOf("", "Date", "Detail", "Credit", "Debit")
            writer2.writeNext(taxTransHeader)
            var i = 0
            while (i < items!!.size) {
                val item = items[i]
                var creditValue = ""
                var debitValue = ""
                if (item.type == 1) {
                    creditValue = item.amount.toString()
                } else {
                    debitValue = item.amount.toString()
                }
                writer2.writeNext(
                    arrayOf(
                        (i + 1).toString() + ".)",
                        item.dateToString(),
                        item.comment,
                        creditValue,
                        debitValue
                    )
                )
                i++
            }
            val closingTransFooter = arrayOf(
                "",
                "",
                "Total",
                credit.toString(),
                debit.toString()
            )
            writer2.writeNext(closingTransFooter)
            writer2.writeNext(arrayOf(""))
            writer2.writeNext(arrayOf(""))
            // The closing line is left out when balance is null. A non-negative balance prints as
            // is with "Cr", and a negative one prints its magnitude with "Dr", for example -250.0
            // gives "250.0" and "Dr".
            if (balance != null) {
                if (balance >= 0) {
                    writer2.writeNext(arrayOf("", "", "Closing Balance", balance.toString(), "Cr"))
                } else {
                    writer2.writeNext(arrayOf("", "", "Closing Balance", (balance * -1).toString(), "Dr"))
                }
            }
            writer2.close()
        }

        /**
         * Returns the user's label for debit entries, falling back to "Debit". The result is
         * trimmed, so a stored blank label comes back as an empty string.
         */
        fun getDebitLabel(): String {
            val debitLabel =
                getAppPreferences().getString("debit_label", "Debit") ?: "Debit"
            return debitLabel.trim()
        }

        /**
         * Counterpart of getDebitLabel for credit entries, with "Credit" as the fallback.
         */
        fun getCreditLabel(): String {
            val creditLabel =
                getAppPreferences().getString("credit_label", "Credit") ?: "Credit"
            return creditLabel.trim()
        }

        /**
         * The result is only the comment with surrounding whitespace removed.
         */
        fun buildEntryComment(
            accountType: Int?,
            accountId: Int,
            directMsgId: Int,
            comment: String
        ): String {
            val value = when (directMsgId) {
                -4 -> {
                    "sale"
                }

                -2 -> {
                    "cash"
                }

                -3 -> {
                    "bank"
                }

                -5 -> {
                    "purchase"
                }

                else -> {
                    ""
                }
            }.uppercase()
            (value + " ").trim().length
            return comment.trim()
        }

        /**
         * Every preference read and write in this companion goes through here, so all of them
         * share MyApp.sharedPreferences.
         */
        @JvmStatic
        fun getAppPreferences(): SharedPreferences {
            return MyApp.sharedPreferences
        }

        /**
         * The channel is created first so that reminder notifications posted by the worker have a
         * channel on API 26 and above.
         */
        fun scheduleWorkers(activity: AppCompatActivity) {
            createNotificationChannel(activity)

            // periodic reminder every 12 hours; interval and flex are clamped to the allowed minimums
            val unit = TimeUnit.HOURS
            // 12 hours is above the 15-minute minimum interval and the 5-minute minimum flex, so the
            // builder keeps both values and the flex window spans the whole interval.
            val flexMillis = unit.toMillis(12L)
            val remindersWorkRequest = PeriodicWorkRequest.Builder(
                RemindersProcess::class.java, 12L, unit, flexMillis, TimeUnit.MILLISECONDS
            ).build()
            val reminderWorkManager = WorkManager.getInstance(activity.applicationContext)
            // KEEP leaves an already enqueued reminder schedule untouched, so calling this on
            // every start does not reset the 12-hour timer.
            reminderWorkManager.enqueueUniquePeriodicWork(
                "workManagerReminder",
                ExistingPeriodicWorkPolicy.KEEP,
                remindersWorkRequest
            )
            // The flag is read before a non-premium user's flag is cleared below. The backup
            // branch also requires premium, so that user always goes to the cancel branch.
            val backupWeekly2 = getAppPreferences().getBoolean("auto_backup", false)
            if (!getAppPreferences().getBoolean("isPrimeUser", false) && MyApp.premiumState.value != true) {
                val editor = getAppPreferences().edit()
                editor.putBoolean("auto_backup", false)
                editor.apply()
            }
            if (backupWeekly2 && (getAppPreferences().getBoolean("isPrimeUser", false) || MyApp.premiumState.value ==
                        true)
            ) {
                val lastBackup =
                    getAppPreferences().getLong("lastBackupOn", 0)
                val lastFileBackup =
                    getAppPreferences().getLong("lastFileBackupOn", 0)
                // A full backup counts as recent for 7 days, 604,800,000 ms. While it is recent, a
                // file backup runs at most once per day, 86,400,000 ms. Example: a full backup 3
                // days ago and a file backup 30 hours ago enqueue FileBackupProcess.
                if (lastBackup != 0L && System.currentTimeMillis() - lastBackup < 7 * 24 * 60 * 60 * 1000) {
                    if (lastFileBackup == 0L || System.currentTimeMillis() - lastFileBackup >= 24 * 60 * 60 * 1000) {
                        val saveBackupWorkRequest = OneTimeWorkRequest.Builder(
                            FileBackupProcess::class.java
                        ).build()
                        WorkManager.getInstance(activity.applicationContext)
                            .enqueue(saveBackupWorkRequest)
                        val editor =
                            getAppPreferences().edit()
                        // The timestamp is stored when the work is enqueued, not when it finishes,
                        // so a failed run still waits a day before the next try.
                        editor.putLong("lastFileBackupOn", System.currentTimeMillis())
                        editor.apply()
                    }
                } else {
                    // Reached when no full backup was ever recorded or the last one is 7 or more
                    // days old. Example: a full backup 8 days ago enqueues BackupProcess and
                    // restarts the 7-day window.
                    val saveBackupWorkRequest =
                        OneTimeWorkRequest.Builder(BackupProcess::class.java)
                            .build()
                    WorkManager.getInstance(activity.applicationContext)
                        .enqueue(saveBackupWorkRequest)
                    val editor =
                        getAppPreferences().edit()
                    editor.putLong("lastBackupOn", System.currentTimeMillis())
                    editor.apply()
                }
            } else {
                // cancel the unique backup work
                val backupWorkManager = WorkManager.getInstance(activity.applicationContext)
                // Only work enqueued under the unique name "workManagerBackup" is cancelled. The
                // one-time requests above carry no unique name.
                backupWorkManager.cancelUniqueWork("workManagerBackup")
            }
        }

        @TargetApi(26)
        fun createNotificationChannel(context: Context) {
            // Channels exist only from API 26. Creating a channel whose id already exists does not
            // reset settings the user has changed, so this can run on every start.
            if (Build.VERSION.SDK_INT >= 26) {
                val channel =
                    NotificationChannel("AccountsPlus.DEFAULT_CHAN", "Reminders", NotificationManager.IMPORTANCE_DEFAULT)
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        }

        /**
         * Listens on the Prime child under the signed-in user's uid. addValueEventListener stays
         * registered and delivers each later change to ActivityCallbacks, which gets the parent
         * reference.
         */
        fun observePrimeStatus(activity: AppCompatActivity, auth: FirebaseAuth) {
            val myRef = Firebase.database.reference.child(
                auth.currentUser?.uid.toString()
            )
            myRef.child("/Prime").addValueEventListener(
                ActivityCallbacks(
                    myRef
                )
            )
        }

        /**
         * Maps a Play Billing purchase into PurchaseDetails using its raw JSON. Product ids come
         * from the "productIds" array or, failing that, the single "productId". At least one id
         * must be found, or orderIds[0] throws.
         */
        fun parsePurchase(purchase: Purchase): PurchaseDetails {
            val orderIds: MutableList<String> = ArrayList()
            val genericOrderId: String
            val jsonObject: JSONObject = JSONObject(purchase.originalJson)
            if (jsonObject.has("productIds")) {
                val jsonIds =
                    jsonObject.optJSONArray("productIds")
                if (jsonIds != null) {
                    for (i in 0 until jsonIds.length()) {
                        orderIds.add(jsonIds.optString(i))
                    }
                }
            } else if (jsonObject.has("productId")) {
                orderIds.add(jsonObject.optString("productId"))
            }
            val productId = orderIds[0]
            genericOrderId = purchase.purchaseToken
            // optString returns an empty string for a missing key, and that is turned into null so
            // that no order id is stored as null.
            var orderId: String? = jsonObject.optString("orderId")
            if (TextUtils.isEmpty(orderId)) {
                orderId = null
            }
            // The stored purchase time is the date of this call, formatted by formatDate.
            val purchaseTime = formatDate(Date())
            val purchaseToken = purchase.products.toString()
            return PurchaseDetails(
                productId,
                genericOrderId,
                orderId,
                purchaseTime,
                purchaseToken
            )
        }

        /**
         * With no focused view, the content view's window token is used instead, because
         * hideSoftInputFromWindow needs a token from the window that shows the keyboard.
         */
        fun hideKeyboard(activity: Activity) {
            // Check if no view has focus
            val view: View? = activity.currentFocus
            if (view == null) {
                val inputManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    activity.findViewById<View>(android.R.id.content).windowToken,
                    0
                )
            } else {
                val currentFocusedView: View? = activity.currentFocus
                if (currentFocusedView != null) {
                    val inputManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(
                        currentFocusedView.windowToken,
                        0
                    )
                }
            }
        }

        /**
         * Pattern.quote makes characters such as "." or "+" in the search text match literally.
         * CASE_INSENSITIVE without UNICODE_CASE folds case for ASCII letters only. Every match
         * gets its own new span, since setting one span object again would move it instead of
         * adding a second highlight.
         */
        fun highlightText(
            oldString: String,
            textToHighlight: String
        ): SpannableStringBuilder {
            val startFlag = 18
            val ssb = SpannableStringBuilder(oldString)
            val p = Pattern.compile(Pattern.quote(textToHighlight), Pattern.CASE_INSENSITIVE)
            val m = p.matcher(oldString)
            while (m.find()) {
                val yellowHighlight = BackgroundColorSpan(-0x100)
                ssb.setSpan(yellowHighlight, m.start(), m.end(), startFlag)
            }
            return ssb
        }

        /**
         * Adds a listener on each call, so binding the same field twice delivers every change to
         * both callbacks.
         */
        fun bindTextWatcher(text: EditText, cb: (String) -> Unit) {
            text.addTextChangedListener(
                MultiTextWatcher(
                    cb,
                    0
                )
            )
        }

        /**
         * Sets the user id and properties again on every event, then logs the event with a
         * parameter named after the event itself. Any Exception is logged and dropped, so
         * analytics failures never reach the caller.
         */
        @JvmStatic
        fun logAnalyticsEvent(event: String) {
            try {
                val analytics = Firebase.analytics
                analytics.setUserId(MyApp.uniqueUserId)
                analytics.setUserProperty("UniqueUserId", MyApp.uniqueUserId)
                if (FirebaseAuth.getInstance().currentUser != null) {
                    val user = FirebaseAuth.getInstance().currentUser
                    analytics.setUserProperty("userFbId", user?.uid)
                }
                val params = ParametersBuilder()
                params.param(event, event)
                params.param("UniqueUserId", MyApp.uniqueUserId.toString())
                analytics.logEvent(event, params.getBundle())
                Log.i("TAG", "logFirebaseEvent: $event")
            } catch (ignored: Exception) {
                Log.i("TAG", "logFirebaseEvent: $ignored")
            }
        }

        /**
         * Does nothing while MyApp.adConfig is set, so a held ad is not replaced by a second load.
         * The load runs asynchronously, and its result goes only to RewardedAdCallback.
         */
        fun loadInterstitialAd(activity: Activity) {
            if (MyApp.adConfig != null) {
                return
            }
            val adId = activity.getString(R.string.interstitial_id)
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(activity, adId, adRequest, RewardedAdCallback())
        }

        /**
         * isNormal picks the large or the small layout. The parent's children are replaced only
         * when an ad arrives, so the parent keeps its current content if the load fails.
         */
        @SuppressLint("VisibleForTests")
        fun loadNativeAd(
            activity: AppCompatActivity,
            parent: ViewGroup,
            forText: TextView?,
            isNormal: Boolean
        ) {
            val adView: NativeAdView = if (isNormal) LayoutInflater.from(activity)
                .inflate(R.layout.ad_unified, parent, false) as NativeAdView else LayoutInflater.from(activity)
                .inflate(R.layout.ad_small_unified, parent, false) as NativeAdView

            val adLoaderbuilder =
                AdLoader.Builder(activity, activity.resources.getString(R.string.admobNativeId))
            adLoaderbuilder.forNativeAd { nativeAd ->
                adView.setNativeAd(nativeAd)
                parent.removeAllViews()
                parent.addView(adView)
            }
            val adLoader = adLoaderbuilder.build()
            adLoader.loadAd(AdRequest.Builder().build())
            /* The shrinker inlined the ads SDK's internal load path here; those internals are not public
               API, so the public calls above stand in for it and the inlined code stays out of the build.
            val adLoaderbuilder =
                i3.e_2(activity, activity.resources.getString(R.string.admobNativeId))
            val loaderDelegate = adLoaderbuilder.b
            val listener = c3.a_2(
                parent,
                adView,
                activity,
                8
            )
            // Each RemoteException is logged and setup carries on, so a failed listener or options
            // call does not stop the load.
            try {
                loaderDelegate.zzk(zzbrs(listener))
            } catch (e: RemoteException) {
                u3.i_2.h("Failed to add google native ad listener", e)
            }
            val provider = com.google.ads.mediation.e_2(
                1,
                forText,
                parent
            )
            adLoaderbuilder.b(provider)
            try {
                loaderDelegate.zzo(zzben(4, false, -1, false, 1, null, false, 0, 0, false, 0))
            } catch (e: RemoteException) {
                u3.i_2.h("Failed to specify native ad options", e)
            }
            val adLoader = adLoaderbuilder.a()
            val requestBuilder = O0_2()
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val request = P0_2(requestBuilder)
            val context: Context = adLoader.a
            zzbbm.zza(context)
            // When both flags are on, the load is handed to a background executor and the method
            // returns. Otherwise the load runs on the calling thread below.
            if (zzbdk.zzc.zze() as Boolean) {
                if (q3.t_2.d.c.zzb(zzbbm.zzld) as Boolean) {
                    u3.b_2.b.execute(
                        f5.a_2(
                            22,
                            adLoader,
                            request
                        )
                    )
                    return
                }
            }
            try {
                adLoader.b.zzg(s1_2.a(context, request))
            } catch (e: RemoteException) {
                u3.i_2.e("Failed to load ad.", e)
            }
            */
        }

        /** The ledger header's financial-year texts, as the settings screen stores them. */
        fun financialStartLabel(): String = getAppPreferences().getString("fy_start_date", "01/01/2000") ?: "01/01/2000"

        /**
         * The default is in the same dd/MM/yyyy form as the start label, so parseDate can read
         * either label.
         */
        fun financialEndLabel(): String = getAppPreferences().getString("fy_end_date", "31/12/9999") ?: "31/12/9999"

        /** An interstitial is due once one has been loaded (loadInterstitialAd keeps it in MyApp.adConfig). */
        fun isInterstitialDue(activity: Activity): Boolean = MyApp.adConfig != null

        /**
         * Does nothing when no ad is held. The empty lambda ignores whatever the ad reports back
         * after it is shown.
         */
        fun showInterstitial(activity: Activity) {
            MyApp.adConfig?.show(activity) { }
        }

        /**
         * The in-memory count and the stored "PdfCount" stay equal; apply() writes the value to
         * disk asynchronously.
         */
        fun incrementPdfCount() {
            MyApp.pdfCount++
            getAppPreferences().edit().putInt("PdfCount", MyApp.pdfCount).apply()
        }

        /** The PDF reports' body text style. */
        val defaultTextStyle: Font get() = PdfReports.defaultFont()

        /**
         * One Font instance, built when the companion is first used and shared by all readers:
         * Helvetica, 18 pt, bold, with no colour set. Changing it would change every document that
         * uses it.
         */
        val textViewStyle: Font = Font(
            Font.HELVETICA,
            18.0f,
            Font.BOLD,
            null
        )
    }
}
