package app.viewmodel

import android.app.Application
import android.content.Context
import app.accounts.AccountRepository
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

class NoteViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Construction throws a NullPointerException when getInstance returns null.
     */
    val repository = AccountRepository.getInstance(application as Context)!!
    /**
     * This stays null until assigned, so callers must check it before observing.
     */
    var notes: LiveData<List<EasyNote>>? = null
    var position:Int = 0
    var text: String = ""
}
