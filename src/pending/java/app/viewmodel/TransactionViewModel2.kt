package app.viewmodel

import androidx.lifecycle.switchMap
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.accounts.AccountRepository
import app.observers.ViewUpdater

class TransactionViewModel2(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Public, unlike the repository fields of the other view models; !! throws if getRepository
     * returns null.
     */
    val database: AccountRepository = AccountRepository.getInstance(application)!!

    private val query = MutableLiveData<Pair<Int, Int>?>(null)

    val transactions: androidx.lifecycle.L_2 =
        query.switchMap(ViewUpdater(this, 18))
}
