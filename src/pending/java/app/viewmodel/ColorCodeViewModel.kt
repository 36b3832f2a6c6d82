package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.accounts.AccountRepository

class ColorCodeViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val database: AccountRepository = AccountRepository.getInstance(application)!!

    /**
     * Null until ColorCodeLabelsLoader assigns it, so readers must handle null.
     */
    var labels: androidx.lifecycle.i_2? = null
}
