/*
 * Holds the inventory in/out list as LiveData; items stays null until LoadInventoryInOut.run
 * assigns it.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.accounts.AccountRepository
import app.ledger.InventorySummary

class InventoryViewModel2(
    application: Application
) : AndroidViewModel(application) {

    /**
     * The !! throws if getInstance returns null.
     */
    private val database: AccountRepository = AccountRepository.getInstance(application)!!

    var items: LiveData<List<InventorySummary>>? = null
}
