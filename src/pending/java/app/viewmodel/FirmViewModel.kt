package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.di.AccountRepositoryProvider

class FirmViewModel(application: Application) : AndroidViewModel(application) {
    internal val repository = AccountRepositoryProvider.get(application)!!

    /**
     * Reading this before fetchAttachmentTransactions has assigned it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var attachments: LiveData<List<AccountReport>>
}
