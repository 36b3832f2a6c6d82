/*
 * Holds the repository and a LiveData of strings that stays null until assigned; loadItems()
 * passes this model to BookmarkLiveDataLoader and calls its invokeSuspend directly with Unit.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import app.accounts.AccountRepository
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class ItemViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = AccountRepository.getInstance(application as Context)!!
    @JvmField
    var items: LiveData<List<String>>? = null

    fun loadItems() = BookmarkLiveDataLoader(this, null).invokeSuspend(Unit)
}
