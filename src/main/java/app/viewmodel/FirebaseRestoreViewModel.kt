/*
 * Shared state for a Firebase restore: the repository, FirebaseAuth, backup paths still pending,
 * one file to restore, two database references and a listener slot per data kind. The class has no
 * methods, so every field is read and written from outside it.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.ledger.BackupPath
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class FirebaseRestoreViewModel(application: Application) : AndroidViewModel(application) {

    val repository = AccountRepository.getInstance(application)!!

    val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    val pendingItems = mutableListOf<BackupPath>()

    /**
     * Reading either reference before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var databaseRef: DatabaseReference
    lateinit var databaseRefForRestore: DatabaseReference

    var restoreFileInfo: BackupPath? = null

    // Listeners
    var accountListener: ValueEventListener? = null
    /**
     * Each listener stays null until it is attached.
     */
    var inventoryListener: ValueEventListener? = null
    var groupListener: ValueEventListener? = null
    var itemListener: ValueEventListener? = null
    var transactionListener: ValueEventListener? = null
    var customerListener: ValueEventListener? = null
    var firmListener: ValueEventListener? = null
}
