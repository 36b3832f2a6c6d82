package app.sync

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import app.callbacks2.BackupRestoreCallback
import app.ledger.BackupPath
import app.ledger.model.GroupAccountsMapping
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.pelrerel.easyaccountskt.view.FirebaseBackupRestoreActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Restore listener on the backup's "GroupAccountsMapping" node (kind 12): stores the group
 * memberships, then the restore goes on with the firms.
 */
class ValueCallback(
    val kind: Int,
    val activity: FirebaseBackupRestoreActivity,
    val backupPath: BackupPath
) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val mappings = ArrayList<GroupAccountsMapping>()
        for (snapshot in dataSnapshot.children) {
            snapshot.getValue(GroupAccountsMapping::class.java)?.let { mappings.add(it) }
        }
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            for (mapping in mappings) AccountRepository.insertGroupMapping(mapping)
        }.invokeOnCompletion(BackupRestoreCallback(activity, backupPath, 2))
    }

    /** Only logged: the restore stops at this step. */
    override fun onCancelled(databaseError: DatabaseError) {
        Log.i("restore", "error: " + databaseError)
    }
}
