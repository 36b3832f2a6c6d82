package app.viewmodel

import androidx.lifecycle.switchMap
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository
import app.ledger.model.ChoiceItem
import app.ledger.model.TransactionRecord
import java.util.Date

class TransactionViewModel2(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Public, unlike the repository fields of the other view models; !! throws if getInstance
     * returns null.
     */
    val database: AccountRepository = AccountRepository.getInstance(application)!!

    val query = MutableLiveData<Date?>(null)

    // The checklists with their ticks on the chosen day
    val transactions: LiveData<List<ChoiceItem>> =
        query.switchMap { date -> date?.let { AccountRepository.mAppDatabase.itemDao().getChecklistItems(it.time).asLiveData() } }

    suspend fun saveRecord(record: TransactionRecord) = SaveRecord(this, record).run()
}
