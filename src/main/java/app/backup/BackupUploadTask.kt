/*
 * Uploads a user's local ledger data to a Firebase Realtime Database backup in one suspend run. It
 * records a BackupPath entry, clears several child nodes under basePath, reads customers,
 * transactions and related lists from AccountRepository, removes deleted records, then writes the
 * rest. Customer and transaction writes are awaited and followed by marking those ids synced,
 * while the other lists are written under fresh push keys. On success and on any caught exception,
 * doneLatch is counted down so a waiting caller can resume; on exception process.failed is set
 * first.
 */
package app.backup

import android.util.Log
import app.accounts.AccountRepository
import app.ledger.BackupPath
import com.pelrerel.easyaccountskt.misc.FileBackupProcess
import com.google.firebase.database.DatabaseReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await

/**
 * Customers and transactions are keyed by their own ids, so a rerun overwrites the same children;
 * the other refs get a new push key on every write.
 */
internal class BackupUploadTask(
    private val rootRef: DatabaseReference,
    private val userId: String,
    private val backupKey: String,
    private val basePath: String,
    private val process: FileBackupProcess,
    private val doneLatch: CountDownLatch,
    private val customersRef: DatabaseReference,
    private val transactionsRef: DatabaseReference,
    private val firmsRef: DatabaseReference,
    private val groupsRef: DatabaseReference,
    private val groupMappingsRef: DatabaseReference,
    private val linkedMappingsRef: DatabaseReference,
    private val pinnedAccountsRef: DatabaseReference,
    private val remindersRef: DatabaseReference
) {
    /**
     * Must be called from a coroutine because it suspends on await and delay; it never rethrows,
     * and reports failure only through process.failed.
     */
    suspend fun run() {
        try {
            // The BackupPaths entry is written and awaited before anything else; its label is
            // "File_" followed by the current date formatted as dd-MM-yyyy.
            Log.i("TAG", "doWork: 3")
            // Store backup path metadata
            rootRef.child(userId).child("BackupPaths")
                .child(backupKey)
                .setValue(BackupPath(backupKey, false,
                    "File_" + SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                        .format(Date())
                ))
                .await()

            // --------------------------------
            // STEP 2: Remove previously uploaded records
            // --------------------------------
            rootRef.child(basePath + "/CustomerGroups")
                .removeValue().await()
            // Each removal is awaited in turn, so these nodes are empty before the loops below add
            // entries under push keys; without this, every run would add another copy.
            rootRef.child(basePath + "/GroupAccountsMapping")
                .removeValue().await()
            rootRef.child(basePath + "/LinkedTransactionMapping")
                .removeValue().await()
            rootRef.child(basePath + "/PinnedAccount")
                .removeValue().await()
            rootRef.child(basePath + "/ReminderItem")
                .removeValue().await()
            rootRef.child(basePath + "/BusinessFirms")
                .removeValue().await()

            // --------------------------------
            // STEP 3: Load all local data
            // --------------------------------


            Log.i("TAG", "doWork: 5")
            // Only unsynced customers and transactions are read, while the other lists are read in
            // full each run, matching their nodes being cleared above.
            val customers = AccountRepository
                .getUnsyncedCustomers()
                .toList()

            Log.i("TAG", "doWork: 6")
            val transactions = AccountRepository
                .getUnsyncedTransactions()
                .toList()
            Log.i("TAG", "doWork: ${transactions.size}")
            Log.i("TAG", "doWork: 7")
            val groups = AccountRepository
                .getAllGroups()
                .toList()
            Log.i("TAG", "doWork: 8")
            val groupMappings = AccountRepository
                .getAllGroupMappings()
                .toList()
            Log.i("TAG", "doWork: 9")
            val linkedMappings = AccountRepository
                .getLinkedTransactions()
                .toList()
            Log.i("TAG", "doWork: 10")
            val pinnedAccounts = AccountRepository
                .getPinnedAccounts()
                .toList()
            Log.i("TAG", "doWork: 11")
            val reminders = AccountRepository
                .getReminderItems()
                .toList()
            Log.i("TAG", "doWork: 12")
            val firms = AccountRepository
                .getAllBusinessFirms()
                .toList()

            val deletedCustomers = AccountRepository
                .getDeletedCustomers()
                .toList()
            val deletedTransactions = AccountRepository
                .getDeletedTransactions()
                .toList()

            // --------------------------------
            // STEP 4: Delete removed items
            // --------------------------------
            deletedCustomers?.forEach {
                // A null entry throws here and ends the run in the catch below, which counts down
                // the latch.
                customersRef.child(it!!.customerId.toString()).removeValue()
            }

            // As with customers, these removal requests are issued without awaiting them.
            deletedTransactions?.forEach {
                transactionsRef.child(it!!.transactionId.toString()).removeValue()
            }

            // --------------------------------
            // STEP 5: Upload new/updated items
            // --------------------------------
            Log.i("TAG", "doWork: 13")
            customers.forEach {
                customersRef.child(it!!.id.toString()).setValue(it).await()
            }
            // A customer with a null id is still written above under the key "null", then throws
            // here, so no customer is marked synced and the catch handles it.
            val customerIds = customers.map { it!!.id!! }
            // This runs once every setValue has completed; a failed write skips the sync mark.
            AccountRepository.markCustomersSynced(ArrayList(customerIds))


            // Transactions go up in chunks of 500 with pauses in between
            transactions.chunked(500).forEach { chunk ->
                delay(500)
                // With 1,200 transactions the chunks hold 500, 500 and 200, each with a 500 ms
                // pause before and a 1000 ms pause after, about 4.5 s of waiting; writes within a
                // chunk go one at a time since each is awaited.
                chunk.forEach {
                    transactionsRef.child(it.id.toString()).setValue(it)
                        .addOnFailureListener { e ->
                        }
                        .await()
                }
                delay(1000)
            }

            // Ids are marked synced only after every chunk finishes, so a failed write in any
            // chunk leaves all of them unsynced for the next run.
            val transactionIds = transactions.map { it!!.id!! }
            AccountRepository.markTransactionsSynced(ArrayList(transactionIds))

            Log.i("TAG", "doWork: 15")
            // These writes are not awaited, so the loop only issues them.
            firms.forEach {
                firmsRef.child(
                    firmsRef.push().key.toString()
                ).setValue(it)
            }
            Log.i("TAG", "doWork: 16")
            groups.forEach {
                groupsRef.child(
                    groupsRef.push().key.toString()
                ).setValue(it)
            }
            Log.i("TAG", "doWork: 17")
            groupMappings.forEach {
                groupMappingsRef.child(
                    groupMappingsRef.push().key.toString()
                ).setValue(it)
            }
            Log.i("TAG", "doWork: 18")
            linkedMappings.forEach {
                linkedMappingsRef.child(
                    linkedMappingsRef.push().key.toString()
                ).setValue(it)
            }
            Log.i("TAG", "doWork: 19")
            pinnedAccounts.forEach {
                pinnedAccountsRef.child(
                    pinnedAccountsRef.push().key.toString()
                ).setValue(it)
            }
            Log.i("TAG", "doWork: 20")
            reminders.forEach {
                remindersRef.child(
                    remindersRef.push().key.toString()
                ).setValue(it)
            }

            Log.i("TAG", "doWork: 21")
            // Reached only when every awaited step above succeeded.
            doneLatch.countDown()
            Log.i("TAG", "doWork: 22")

        } catch (e: Exception) {
            // The worker is told of the failure, and the latch released so it does not wait forever
            Log.e("TAG", "doWork: backup failed", e)
            // failed is set before the latch is released, so a thread woken by the latch sees the
            // flag.
            process.failed = true
            doneLatch.countDown()
        }
    }
}
