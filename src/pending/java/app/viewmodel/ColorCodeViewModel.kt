package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.accounts.AccountRepository
import app.provider.RepositoryProvider

class ColorCodeViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val database: AccountRepository = RepositoryProvider.getRepository(application)!!

    /**
     * Null until ColorCodeLabelsLoader assigns it, so readers must handle null.
     */
    var labels: androidx.lifecycle.i_2? = null
}
