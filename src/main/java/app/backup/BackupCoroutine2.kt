/*
 * Records a dated backup entry under the user's BackupPaths, deletes the data at removePath, then
 * reads eight record collections from AccountRepository and writes each record under a new push
 * key at its matching reference. Each of the three stages has its own try block: any exception
 * sets failed, counts the latch down and ends the run. A successful run also counts the latch
 * down, so a thread waiting on it can read failed once it resumes.
 */
package app.backup

import android.util.Log
import app.ledger.model.Customer
import app.ledger.model.CustomerGroups
import app.ledger.model.CustomerTransaction
import app.accounts.AccountRepository
import app.ledger.model.BusinessFirm
import app.ledger.model.GroupAccountsMapping
import app.ledger.model.LinkedTransactionsMapping
import app.ledger.model.PinnedAccount
import app.ledger.model.ReminderItem
import com.pelrerel.easyaccountskt.misc.RestoreProcess
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.tasks.await
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch

/**
 * The eight references are supplied by the caller, which decides where each collection lands; run
 * only adds children under them.
 */
class BackupCoroutine2(
    private val userId: String,
    private val backupName: String,
    private val removePath: String,
    private val restoreProcess: RestoreProcess,
    private val latch: CountDownLatch,
    private val firstRef: DatabaseReference,
    private val secondRef: DatabaseReference,
    private val thirdRef: DatabaseReference,
    private val fourthRef: DatabaseReference,
    private val fifthRef: DatabaseReference,
    private val sixthRef: DatabaseReference,
    private val seventhRef: DatabaseReference,
    private val eighthRef: DatabaseReference
) {
    /** Set before the latch is released when the copy failed. */
    var failed = false
    /**
     * The order is fixed: the backup entry is written and awaited, then the delete is awaited, and
     * only then are records copied, so a failed entry write leaves removePath untouched.
     */
    suspend fun run() {
        try {
            Log.i("TAG", "doWork: 3")
            val backupPathRef = Firebase.database.reference
                .child(userId)
                .child("BackupPaths")
                .child(backupName)


            // Pattern gives a two-digit day, two-digit month and four-digit year, separated by
            // hyphens, in the device locale.
            val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val formattedDate = formatter.format(Date())
            // The entry is keyed by backupName, starts unselected and uses the formatted date as
            // its display name.
            backupPathRef.setValue(
                app.ledger.BackupPath(
                    backupName,
                    selected = false,
                    name = formattedDate
                )
            ).await()
        } catch (e: Exception) {
            failed = true
            latch.countDown()
            return
        }

        try {
            Log.i("TAG", "doWork: 4")
            // removePath is resolved from the database root, not under userId, so the caller must
            // pass the full path.
            val path = Firebase.database.reference.child(removePath)
            path.removeValue().await()
        } catch (e: Exception) {
            failed = true
            latch.countDown()
            return
        }

        try {
            Log.i("TAG", "doWork: 5")
            // All eight collections are read into lists before any write starts, so a failing read
            // adds no new records, though the earlier delete has already happened.
            val C: List<Customer> = AccountRepository.getAllCustomers().toList()
            Log.i("TAG", "doWork: 6")
            val T: List<CustomerTransaction> =
                AccountRepository.getAllCustomerTransactions().toList()
            Log.i("TAG", "doWork: 7")

            val G: List<CustomerGroups> = AccountRepository.getAllGroups().toList()
            Log.i("TAG", "doWork: 8")

            val M: List<GroupAccountsMapping> =
                AccountRepository.getAllGroupMappings().toList()
            Log.i("TAG", "doWork: 9")
            val L: List<LinkedTransactionsMapping> =
                AccountRepository.getLinkedTransactions().toList()

            Log.i("TAG", "doWork: 10")

            val PA: List<PinnedAccount> = AccountRepository.getPinnedAccounts().toList()
            Log.i("TAG", "doWork: 11")

            val R: List<ReminderItem> = AccountRepository.getReminderItems().toList()
            Log.i("TAG", "doWork: 12")

            val F: List<BusinessFirm> = AccountRepository.getAllBusinessFirms().toList()
            Log.i("TAG", "doWork: 13")

            // push() creates a unique, time-ordered child key, so records never overwrite each
            // other and keep their insertion order.
            C.forEach { firstRef.child(firstRef.push().key.toString()).setValue(it) }
            Log.i("TAG", "doWork: 14")

            T.forEach { secondRef.child(secondRef.push().key.toString()).setValue(it) }
            Log.i("TAG", "doWork: 15")

            // Mapping from list to reference is not in read order: firms go to thirdRef, groups to
            // fourthRef, mappings to fifthRef, linked transactions to sixthRef, pinned accounts to
            // seventhRef and reminders to eighthRef.
            F.forEach { thirdRef.child(thirdRef.push().key.toString()).setValue(it) }
            Log.i("TAG", "doWork: 16")

            G.forEach { fourthRef.child(fourthRef.push().key.toString()).setValue(it) }
            Log.i("TAG", "doWork: 17")

            M.forEach { fifthRef.child(fifthRef.push().key.toString()).setValue(it) }
            Log.i("TAG", "doWork: 18")


            L.forEach { sixthRef.child(sixthRef.push().key.toString()).setValue(it) }
            Log.i("TAG", "doWork: 19")

            PA.forEach { seventhRef.child(seventhRef.push().key.toString()).setValue(it) }
            Log.i("TAG", "doWork: 20")

            R.forEach { eighthRef.child(eighthRef.push().key.toString()).setValue(it) }
            Log.i("TAG", "doWork: 21")

            // A run that reaches this point counts the latch down; every failure above does too.
            latch.countDown()
            Log.i("TAG", "doWork: 22")
        } catch (e: Exception) {
            // Only this stage logs its exception; the two earlier stages set failed silently.
            Log.e("TAG", "doWork: copy failed", e)
            failed = true
            latch.countDown()
        }
    }
}
