/*
 * Holds the repository, a notes LiveData of SummaryDto that stays null until assigned, and
 * position and text fields, which start at 0 and an empty string.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import app.accounts.AccountRepository
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.SummaryDto

class NoteViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = AccountRepository.getInstance(application as Context)!!
    @JvmField
    var notes: LiveData<List<SummaryDto>>? = null
    @JvmField
    var position:Int = 0
    var text: String = ""
}
