/*
 * Only obtains the repository instance at construction and keeps no reference; a null instance
 * throws at !!.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import app.accounts.AccountRepository
import androidx.lifecycle.AndroidViewModel

class ReportViewModel(application: Application) : AndroidViewModel(application) {
    init {
        AccountRepository.getInstance(application as Context)!!
    }
}
