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

    /**
     * Default-app FirebaseAuth; getInstance returns the same shared instance each call.
     */
    val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    val pendingItems = mutableListOf<Any>()

    /**
     * Both references stay unset until assigned; reading either earlier throws.
     */
    lateinit var databaseRef: DatabaseReference
    lateinit var databaseRefForRestore: DatabaseReference

    lateinit var restoreFileInfo: BackupPath

    // Listeners
    lateinit var accountListener: ValueEventListener
    /**
     * Each listener must be assigned before use; unset ones throw
     * UninitializedPropertyAccessException on read.
     */
    lateinit var inventoryListener: ValueEventListener
    lateinit var groupListener: ValueEventListener
    lateinit var itemListener: ValueEventListener
    lateinit var transactionListener: ValueEventListener
    lateinit var customerListener: ValueEventListener
    lateinit var firmListener: ValueEventListener
}
