/*
 * Backs up a user's locally stored records to the Firebase Realtime Database and reports
 * completion through a CountDownLatch. run first writes a dated BackupPath entry under the user's
 * BackupPaths node and deletes removePath. It then reads each record group from AccountRepository
 * and writes every item under a fresh push key of its matching reference, sending transactions
 * through process.uploadItems in batches. The latch is counted down once on success or on an
 * exception, and failed is set first on error, so a waiter should check failed after await
 * returns.
 */
package app.backup

import android.util.Log
import app.accounts.AccountRepository
import app.ledger.BackupPath
import com.pelrerel.easyaccountskt.misc.BackupProcess
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch

class BackupCoroutine(
    private val userId: String,
    private val userKey: String,
    private val removePath: String,
    val process: BackupProcess,
    private val doneLatch: CountDownLatch,
    private val accountRef: DatabaseReference,
    private val transactionRef: DatabaseReference,
    private val ledgerRef: DatabaseReference,
    private val invoiceRef: DatabaseReference,
    private val paymentRef: DatabaseReference,
    private val customerRef: DatabaseReference,
    private val productRef: DatabaseReference,
    private val settingRef: DatabaseReference
) {
    /** Set before the latch is released when the backup failed. */
    var failed = false

    /**
     * Each await suspends until the server finishes, so the metadata write completes before the
     * removal and the removal before any record is read; if either throws, the rest of the backup
     * is skipped.
     */
    suspend fun run() {
        try {
            Log.i("TAG", "doWork: 3")

            // Add/update backup metadata
            Firebase.database.reference
                .child(userId)
                .child("BackupPaths")
                .child(userKey)
                .setValue(BackupPath(userKey, false, SimpleDateFormat("dd-MM-yyyy",Locale.getDefault()).format(Date())))
                .await()

            Log.i("TAG", "doWork: 4")

            // Remove the given path
            Firebase.database.reference
                .child(removePath)
                .removeValue()
                .await()

            Log.i("TAG", "doWork: 5")

            // Read the local records
            val accounts = AccountRepository.getAllCustomers().toList()
            Log.i("TAG", "doWork: 6")

            val transactions = AccountRepository.getAllCustomerTransactions().toList()
            Log.i("TAG", "doWork: ${transactions.size}")

            Log.i("TAG", "doWork: 7")

            val invoices = AccountRepository.getAllGroups().toList()
            Log.i("TAG", "doWork: 8")

            val customerMappings = AccountRepository.getAllGroupMappings().toList()
            Log.i("TAG", "doWork: 9")

            val autos = AccountRepository.getLinkedTransactions().toList()
            Log.i("TAG", "doWork: 10")

            val bills = AccountRepository.getPinnedAccounts().toList()
            Log.i("TAG", "doWork: 11")

            val reminders = AccountRepository.getReminderItems().toList()
            Log.i("TAG", "doWork: 12")

            val ledgers = AccountRepository.getAllBusinessFirms().toList()

            Log.i("TAG", "doWork: 13")

            // Upload Accounts
            for (account in accounts) {
                // push().key yields a new unique child name, so each backup adds entries beside
                // earlier ones instead of overwriting them.
                accountRef.child(accountRef.push().key.toString()).setValue(account)
            }


            // Transactions are uploaded in chunks of 500, with pauses around each chunk
            val chunks = transactions.chunked(500)



            // Worked example: 1,234 transactions become chunks of 500, 500 and 234, so there are
            // three uploadItems calls and 4.5 s of added delay; with no transactions the loop body
            // never runs.
            chunks.forEachIndexed { index, chunk ->

                delay(500L)

                process.uploadItems(chunk,   transactionRef)

                // delay is cancellable, and the CancellationException it throws on cancellation is
                // an Exception, so the catch below records it as a failure and still counts the
                // latch down.
                delay(1000L)
            }

            Log.i("TAG", "doWork: 15")

            for (ledger in ledgers) ledgerRef.child(ledgerRef.push().key.toString()).setValue(ledger)
            Log.i("TAG", "doWork: 16")

            for (invoice in invoices) invoiceRef.child(invoiceRef.push().key.toString()).setValue(invoice)
            Log.i("TAG", "doWork: 17")

            // Each list is written to the reference in its position here, so the group mappings go
            // to paymentRef and the linked transactions below go to customerRef.
            for (mapping in customerMappings) paymentRef.child(paymentRef.push().key.toString()).setValue(mapping)
            Log.i("TAG", "doWork: 18")

            for (u in autos) customerRef.child(customerRef.push().key.toString()).setValue(u)

            Log.i("TAG", "doWork: 19")


            for (product in bills) productRef.child(productRef.push().key.toString()).setValue(product)

            Log.i("TAG", "doWork: 20")

            for (login in reminders) settingRef.child(settingRef.push().key.toString()).setValue(login)
            Log.i("TAG", "doWork: 21")

            // Reached only if nothing above threw; the catch below counts down on a failure.
            doneLatch.countDown()
            Log.i("TAG", "doWork: 22")

        } catch (e: Exception) {
            Log.e("TAG", "doWork: backup failed", e)
            // failed is set before countDown, and the latch guarantees that a thread returning
            // from await sees this write.
            failed = true
            doneLatch.countDown()
        }
    }


}
