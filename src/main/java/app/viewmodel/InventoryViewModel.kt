/*
 * State shared by the inventory tasks: InventoryItemsQuery fills items, InsertItemTask writes
 * lastInsertedId after a successful insert, and count starts at 0.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import app.accounts.AccountRepository
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.model.InventoryItem

class InventoryViewModel(application: Application) : AndroidViewModel(application) {
    val repository = AccountRepository.getInstance(application as Context)!!
    var items: LiveData<List<InventoryItem>>? = null
    var lastInsertedId:Long = 0L
    var count = 0
}
