// Names the backup-restore callbacks in this package use.
package app.callbacks2

import app.ledger.BackupPath
import com.pelrerel.easyaccountskt.view.FirebaseBackupRestoreActivity

internal fun FirebaseBackupRestoreActivity.loadTransactions(backupPath: BackupPath) =
    FirebaseBackupRestoreActivity.loadTransactions(this, backupPath)

/** The Firebase listener that restores the linked-transaction mappings (kind 1). */
typealias RestoreSnapshotListener = MultiListener
