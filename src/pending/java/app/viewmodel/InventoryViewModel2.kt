package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.accounts.AccountRepository

class InventoryViewModel2(
    application: Application
) : AndroidViewModel(application) {

    private val database: AccountRepository = AccountRepository.getInstance(application)!!

    /**
     * Null until LoadInventoryInOut assigns it, so readers must handle null.
     */
    var items: androidx.lifecycle.i_2? = null
}
