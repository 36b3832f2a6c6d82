/*
 * Tests data export and cloud backup end to end through Robolectric. Accounts are seeded into the
 * repository through the io helper. CSV export and import, sign-in, manual and scheduled backups
 * and restore are then driven through their screens or through WorkManager. Backups are checked by
 * reading the Firebase Realtime Database under the user's uid and the saved "registeredDate", so
 * each backup test signs in first, which sets both. awaitWork polls WorkManager for a worker's
 * final state, and stored gives a sorted snapshot of names and amounts so results compare
 * regardless of row order.
 */
package com.pelrerel.easyaccountskt.view

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.accounts.AccountRepository
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import com.firebase.ui.auth.KickoffActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.pelrerel.easyaccountskt.JobTest
import com.pelrerel.easyaccountskt.database.AppDatabase
import com.pelrerel.easyaccountskt.misc.BackupForegroundService
import com.pelrerel.easyaccountskt.misc.BackupProcess
import com.pelrerel.easyaccountskt.misc.FileBackupProcess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** CSV export/import, sign-in, cloud backup manual and scheduled, restore from a backup. */
@RunWith(RobolectricTestRunner::class)
class CloudTest : JobTest() {
    private val day = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /**
     * Entry i is dated 0(i+1)/04/2024, and its type alternates 1, 2, 1 by index. So the second
     * amount of an account becomes the type-2 entry of 02/04/2024.
     */
    private fun saveAccount(name: String, vararg amounts: Double) = io {
        val id = AccountRepository.insertCustomer(Customer(null, name, "Pune", "98000", null, 1))!!.toInt()
        amounts.forEachIndexed { i, a -> AccountRepository.insertTransaction(CustomerTransaction(null, id, i.toLong(), a, day.parse("0${i + 1}/04/2024"), "Entry $i", 1 + i % 2, 0, "", 1)) }
    }

    /**
     * Names and amounts are sorted separately, so the pair ignores insertion order and which
     * account an amount belongs to; null names are dropped.
     */
    private fun stored() = io { AccountRepository.getAllCustomers().mapNotNull { it.name }.sorted() to AccountRepository.getAllCustomerTransactions().map { it.amount }.sorted() }

    /**
     * setClass points any given intent, such as a share intent, at the CSV tool while keeping its
     * action and extras.
     */
    private fun csvTool(intent: Intent = Intent()) = Robolectric.buildActivity(CsvToolActivityActivity::class.java, intent.setClass(app, CsvToolActivityActivity::class.java)).setup().get()

    /** Imports a shared CSV file and answers the Merge/Replace dialog. */
    private fun importCsv(uri: Uri, answer: String) {
        val tool = csvTool(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri))
        // Waits for the import button to appear before pressing it. The dialog answer is clicked
        // by its text, and the tool is expected to finish once the import is done.
        idleUntil { tool.binding.tertiaryButton.visibility == View.VISIBLE }
        tool.binding.tertiaryButton.performClick()
        findText(ShadowDialog.getLatestDialog().window!!.decorView, answer)!!.performClick()
        idleUntil { tool.isFinishing }
    }

    /** Home's sign-in-gated backup button opens the sign-in screen; a number is typed and the result comes back. */
    private fun signIn(): MainActivity {
        // The gated button starts sign-in for a result. That request's intent builds the sign-in
        // screen, whose result code and intent are then handed back to the home screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
        main.binding.seventhButton.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        val signIn = Robolectric.buildActivity(KickoffActivity::class.java, request.intent).setup().get()
        // Finds the first EditText depth-first, which the test uses as the phone field.
        fun phone(v: View): EditText? = v as? EditText ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { phone(g.getChildAt(it)) } }
        phone(signIn.window.decorView)!!.setText("9876543210")
        findText(signIn.window.decorView, "Sign in")!!.performClick()
        shadowOf(main).receiveResult(request.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        return main.also { idle() }
    }

    private fun node(path: String): DataSnapshot = FirebaseDatabase.getInstance().reference.child(path).get().result

    /**
     * WorkManager tags each request with its worker's class name. The first request of that worker
     * is polled until its state is finished: succeeded, failed or cancelled.
     */
    private fun awaitWork(worker: Class<*>): WorkInfo.State {
        var state: WorkInfo.State? = null
        idleUntil { state = WorkManager.getInstance(app).getWorkInfosByTag(worker.name).get().firstOrNull()?.state; state?.isFinished == true }
        return state!!
    }

    private fun backupFromScreen(): FirebaseBackupRestoreActivity {
        val screen = Robolectric.buildActivity(FirebaseBackupRestoreActivity::class.java).setup().get()
        // The positive button starts the backup worker, which must succeed before the screen is
        // returned.
        screen.binding.positiveButton.performClick()
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(BackupProcess::class.java))
        return screen
    }

    @Test
    fun csvExportWritesTheEntriesAndImportWithReplaceRestoresThem() {
        saveAccount("Asha Traders", 500.0, 120.5)
        saveAccount("Ravi Stores", 75.0)
        val tool = csvTool()
        // The two accounts hold three entries in all, and the export waits until the tool has
        // selected them.
        idleUntil { tool.viewModel.selectedTransactions?.value?.size == 3 }
        tool.binding.primaryButton.performClick()
        var shared: Intent? = null
        idleUntil { shadowOf(tool).nextStartedActivity?.also { shared = it } != null }
        val uri = shared!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val lines = app.contentResolver.openInputStream(uri)!!.bufferedReader().readLines()
        // The export writes one line per transaction, with no header. The 120.5 entry carries its
        // account's name, place and phone, then its amount, date and type 2.
        assertEquals(3, lines.size)
        assertTrue(lines.any { it.startsWith("\"Asha Traders\",\"Pune\",\"98000\",\"120.5\",\"02/04/2024\",\"2\"") })

        // This account is added after the export, so Replace must drop it; only the two exported
        // accounts and their three amounts remain.
        saveAccount("Later Account", 9.0)
        importCsv(uri, "Replace")
        assertEquals(listOf("Asha Traders", "Ravi Stores") to listOf(75.0, 120.5, 500.0), stored())
    }

    @Test
    fun csvImportWithMergeKeepsExistingAccountsAndRefusesAnEmptyExport() {
        val empty = csvTool()
        idle()
        // With no entries, the export shows a message instead of sharing a file.
        empty.binding.primaryButton.performClick()
        idle()
        assertTrue(texts(empty.window.decorView).contains("No Data to Export!!"))

        saveAccount("Asha Traders", 500.0)
        // Writes two quoted seven-field lines, and "1,200.5" must read as 1200.5. Merge adds the
        // 40 entry to the existing account of the same name rather than creating a second account,
        // and keeps the 500 entry.
        val file = File(app.cacheDir, "in.csv").apply { writeText("\"Asha Traders\",\"Pune\",\"98000\",\"40\",\"03/04/2024\",\"2\",\"Paid\"\n\"New Co\",\"Goa\",\"1\",\"1,200.5\",\"04/04/2024\",\"1\",\"Sale\"\n") }
        importCsv(Uri.fromFile(file), "Merge")
        assertEquals(listOf("Asha Traders", "New Co") to listOf(40.0, 500.0, 1200.5), stored())
    }

    @Test
    fun signInThroughTheGatedButtonStoresTheRegisteredDate() {
        val main = signIn()
        assertTrue(FirebaseAuth.getInstance().currentUser != null)
        // The registered date is today in dd-MM-yyyy, the same value the backup paths are built
        // from.
        assertEquals(SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date()), prefs.getString("registeredDate", null))
        assertTrue(texts(main.window.decorView).contains("Registered!!"))
    }

    @Test
    fun manualBackupLandsInTheDatabaseAndIsListed() {
        signIn()
        saveAccount("Asha Traders", 500.0, 120.5)
        saveAccount("Ravi Stores", 75.0)
        val screen = backupFromScreen()
        // A manual backup is stored under uid/registeredDate: two customers and three
        // transactions.
        val path = FirebaseAuth.getInstance().currentUser!!.uid + "/" + prefs.getString("registeredDate", null)
        assertEquals(2L, node("$path/Customers").childrenCount)
        assertEquals(3L, node("$path/Transactions").childrenCount)
        idleUntil { screen.binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(1, screen.binding.recyclerView.adapter!!.itemCount)
        // The backup runs inside a foreground service that is started and then stopped, and a
        // notification announces its completion.
        assertEquals(BackupForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(BackupForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        val done = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(done.any { it.extras.getString(Notification.EXTRA_TEXT)!!.contains("backup completed") })
    }

    @Test
    fun scheduledFileBackupLandsInTheDatabase() {
        signIn()
        saveAccount("Asha Traders", 500.0, 120.5)
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(FileBackupProcess::class.java).build())
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(FileBackupProcess::class.java))
        // A file backup uses the key "File_" plus the registered date, both as its own node and
        // under BackupPaths.
        val key = "File_" + prefs.getString("registeredDate", null)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        assertTrue(node("$uid/BackupPaths/$key").exists())
        assertEquals(1L, node("$uid/$key/Customers").childrenCount)
        assertEquals(2L, node("$uid/$key/Transactions").childrenCount)
    }

    @Test
    fun backupThatFailsMidwayStillEndsTheWork() {
        signIn()
        saveAccount("Asha Traders", 500.0)
        // Dropping this table makes the backup fail partway. The run still ends as FAILED, posts
        // no completion notice, writes no Customers node and stores backupStatus as false.
        io { AppDatabase.INSTANCE!!.openHelper.writableDatabase.execSQL("DROP TABLE ReminderItem") }
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(BackupProcess::class.java).setInputData(Data.Builder().putBoolean("notify", true).build()).build())
        assertEquals(WorkInfo.State.FAILED, awaitWork(BackupProcess::class.java))
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertFalse(notices.any { it.extras.getString(Notification.EXTRA_TEXT).orEmpty().contains("backup completed") })
        val path = FirebaseAuth.getInstance().currentUser!!.uid + "/" + prefs.getString("registeredDate", null)
        assertFalse(node("$path/Customers").exists())
        assertFalse(prefs.getBoolean("backupStatus", true))

        // The file backup worker also reports FAILED while the table is missing.
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.Builder(FileBackupProcess::class.java).build())
        assertEquals(WorkInfo.State.FAILED, awaitWork(FileBackupProcess::class.java))
    }

    @Test
    fun restoreReplacesLocalDataWithTheSelectedBackup() {
        signIn()
        saveAccount("Asha Traders", 500.0, 120.5)
        saveAccount("Ravi Stores", 75.0)
        val screen = backupFromScreen()
        saveAccount("Later Account", 9.0)
        // Pressing restore before a backup is picked only shows a message.
        screen.binding.negativeButton.performClick()
        // The backup's own snackbar is still up; this one follows it.
        idleUntil { texts(screen.window.decorView).any { it.startsWith("No Backup Entry Selected") } }
        assertTrue(texts(screen.window.decorView).any { it.startsWith("No Backup Entry Selected") })

        val list = screen.binding.recyclerView
        idleUntil { list.adapter!!.itemCount == 1 }
        // measure(0, 0) with unspecified specs, followed by a layout, gives the list its first
        // child so it can be clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        // With the backup selected, restore replaces local data, so the account added after the
        // backup is gone.
        screen.binding.negativeButton.performClick()
        idleUntil { texts(screen.window.decorView).contains("Backup Restored Successfully.") }
        assertEquals(listOf("Asha Traders", "Ravi Stores") to listOf(75.0, 120.5, 500.0), stored())
    }
}
