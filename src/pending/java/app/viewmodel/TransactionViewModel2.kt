package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.accounts.AccountRepository
import app.observers.ViewUpdater
import app.provider.RepositoryProvider

class TransactionViewModel2(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Public, unlike the repository fields of the other view models; !! throws if getRepository
     * returns null.
     */
    val database: AccountRepository = RepositoryProvider.getRepository(application)!!

    private val query = MutableLiveData<Pair<Int, Int>?>(null)

    val transactions: androidx.lifecycle.L_2 =
        androidx.lifecycle.Y_2.i(query, ViewUpdater(this, 18))
}
