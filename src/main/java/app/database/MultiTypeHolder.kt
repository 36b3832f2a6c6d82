package app.database

import adapter.MultiTypeAdapter
import app.ledger.BackupPath
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.pelrerel.easyaccountskt.view.FirebaseBackupRestoreActivity

/**
 * Value listener of the backup screen; kind 13 lists the stored backups (`<uid>/BackupPaths`) in the screen's
 * list, newest first, and keeps them as the restore candidates.
 */
class MultiTypeHolder(val activity: FirebaseBackupRestoreActivity, val adapter: MultiTypeAdapter, val kind: Int, val flag: Boolean) :
    ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val paths = snapshot.children.mapNotNull { it.getValue(BackupPath::class.java) }.reversed()
        activity.viewModel.pendingItems.clear()
        activity.viewModel.pendingItems.addAll(paths)
        adapter.items = activity.viewModel.pendingItems
        adapter.notifyDataSetChanged()
    }

    override fun onCancelled(error: DatabaseError) {}
}
