package app.sync

import android.os.Bundle
import android.os.Message
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import app.callbacks2.BackupRestoreCallback
import app.ledger.BackupPath
import app.ledger.model.BusinessFirm
import app.ledger.model.CustomerGroups
import app.ledger.model.CustomerTransaction
import app.viewmodel.RestoreInsertAllJob
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.pelrerel.easyaccountskt.view.FirebaseBackupRestoreActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The BusinessFirms step of a restore is this listener with kind 12. */
typealias SnapshotCallback = TransactionsListener

/**
 * Restore listener on one node of the chosen backup; [kind] names the node: 11 one page of
 * "Transactions", 12 "BusinessFirms", 13 "CustomerGroups". Each stores the rows it reads in the
 * background and then starts the next step of the restore.
 */
class TransactionsListener(
    val activity: FirebaseBackupRestoreActivity,
    val backupPath: BackupPath,
    val kind: Int,
    flag: Boolean
) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val viewModel = activity.viewModel
        when (kind) {
            11 -> {
                val transactions = ArrayList<CustomerTransaction>()
                for (snapshot in dataSnapshot.children) {
                    // The next page starts after the last key read here.
                    activity.lastKey = snapshot.key
                    val transaction = snapshot.getValue(CustomerTransaction::class.java)
                    // Like the restored customers, each entry gets synced 0.
                    if (transaction != null) {
                        transaction.synced = 0
                        transactions.add(transaction)
                    }
                }
                // An empty page means every page has been read.
                if (dataSnapshot.childrenCount == 0L) {
                    loadGroups()
                    return
                }
                val fullPage = dataSnapshot.childrenCount >= activity.pageSize
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    RestoreInsertAllJob(viewModel, transactions).execute()
                }.invokeOnCompletion {
                    // A full page may have more after it: load the next one, else go on.
                    if (fullPage) BackupRestoreCallback(activity, backupPath, 5).invoke(it) else loadGroups()
                }
            }

            12 -> {
                val firms = ArrayList<BusinessFirm>()
                for (snapshot in dataSnapshot.children) {
                    snapshot.getValue(BusinessFirm::class.java)?.let { firms.add(it) }
                }
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    for (firm in firms) AccountRepository.mAppDatabase.groupDao().insert(firm)
                }.invokeOnCompletion(BackupRestoreCallback(activity, backupPath, 4))
            }

            else -> {
                val groups = ArrayList<CustomerGroups>()
                for (snapshot in dataSnapshot.children) {
                    snapshot.getValue(CustomerGroups::class.java)?.let { groups.add(it) }
                }
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    for (group in groups) AccountRepository.mAppDatabase.groupDao().insert(group)
                }.invokeOnCompletion(BackupRestoreCallback(activity, backupPath, 1))
            }
        }
    }

    /** Progress 2: the backup's groups, read by this listener with kind 13. */
    private fun loadGroups() {
        val progressMessage = Message().apply {
            val b = Bundle()
            b.putInt("progress", 2)
            data = b
        }
        activity.handler.sendMessage(progressMessage)
        activity.viewModel.groupListener = activity.viewModel.databaseRefForRestore
            .child(backupPath.path).child("CustomerGroups")
            .addValueEventListener(TransactionsListener(activity, backupPath, 13, false))
    }

    /** Only logged, as for the customers: the restore stops at this step. */
    override fun onCancelled(databaseError: DatabaseError) {
        Log.i("restore", "error: " + databaseError)
    }
}
