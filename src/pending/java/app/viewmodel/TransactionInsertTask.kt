package app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.ledger.model.Customer
import kotlinx.coroutines.launch

fun TransactionViewModel3.insert(customer: Customer) {
    viewModelScope.launch {
        // insertedId keeps its previous value until this insert completes.
        insertedId= repository.insert(customer)
        Log.i("insertedId","insert: $insertedId")
    }
}
