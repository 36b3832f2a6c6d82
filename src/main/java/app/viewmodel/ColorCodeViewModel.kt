/*
 * Holds the color-label list that ColorCodeLabelsLoader fills in; labels stays null until that
 * loader runs.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.accounts.AccountRepository
import app.ledger.model.ColorLabel

class ColorCodeViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val database: AccountRepository = AccountRepository.getInstance(application)!!

    var labels: LiveData<List<ColorLabel>>? = null
}
