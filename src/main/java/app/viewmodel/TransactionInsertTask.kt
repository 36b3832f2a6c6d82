/*
 * Inserts a customer on the IO dispatcher and keeps the returned row id in insertedId.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.ledger.model.Customer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.accounts.AccountRepository

fun TransactionViewModel3.insert(customer: Customer) {
    viewModelScope.launch(Dispatchers.IO) {
        // If the repository returns null, !! throws and insertedId keeps its old value.
        insertedId= AccountRepository.insertCustomer(customer)!!
        Log.i("insertedId","insert: $insertedId")
    }
}
