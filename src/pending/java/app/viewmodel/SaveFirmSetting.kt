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
        val currentFirm = (repository.preferences as SharedPreferences).getInt("currentFirm", 1)

        // Set before the insert so the stored invoice carries the current firm, or firm 1 when no
        // preference is stored.
        firmSetting.setFirmId(currentFirm)

        val mappingDao = AccountRepository.mAppDatabase.mappingDao()
        val database = mappingDao.database
        database.assertNotMainThread()
        // Insert the invoice inside a transaction
        database.beginTransaction()
        try {
            mappingDao.insertAdapter.i(firmSetting)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
