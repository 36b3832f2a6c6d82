/*
 * Holds the repository and the attachments LiveData, which fetchAttachmentTransactions assigns;
 * reading attachments before that throws, since it is lateinit.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.TransactionDto

class FirmViewModel(application: Application) : AndroidViewModel(application) {
    internal val repository = AccountRepository.getInstance(application)!!

    internal lateinit var attachments: LiveData<List<TransactionDto>>
}
