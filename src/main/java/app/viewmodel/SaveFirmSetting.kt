/*
 * Stamps the passed Invoices object with the current firm from the repository's SharedPreferences,
 * defaulting to 1, then inserts it through mappingDao.
 */
package app.viewmodel

import android.content.SharedPreferences
import app.accounts.AccountRepository
import app.ledger.model.Invoices

internal class SaveFirmSetting(
    private val viewModel: CustomerViewModel,
    private val firmSetting: Invoices
) {

    suspend fun run() {

        val repository = viewModel.repository
        val currentFirm = (repository.delegate as SharedPreferences).getInt("currentFirm", 1)

        // This mutates the caller's object and must come before the insert.
        firmSetting.firmId = currentFirm

        val mappingDao = AccountRepository.mAppDatabase.mappingDao()
        mappingDao.insert(firmSetting)
    }
}
