/*
 * Reads the current firm id from the repository's delegate as SharedPreferences, defaulting to 1,
 * and points attachments at a LiveData of that firm's transactions that have attachments.
 */
package app.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.accounts.AccountRepository
import kotlinx.coroutines.launch

fun FirmViewModel.fetchAttachmentTransactions() {
    viewModelScope.launch {
        val currentFirm = (repository.delegate as SharedPreferences).getInt("currentFirm", 1)
        attachments =  AccountRepository.mAppDatabase.customerTransactionDao().fetchAllTransactionsHasAttachment(currentFirm).asLiveData()
    }
}
