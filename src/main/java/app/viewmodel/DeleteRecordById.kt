/*
 * Deletes the record with recordId through mappingDao.deleteById; run must be called from a
 * coroutine.
 */
package app.viewmodel

import app.accounts.AccountRepository

internal class DeleteRecordById(
    private val repository: CustomerViewModel,
    private val recordId: Long
) {

    suspend fun run() {

        val mappingDao = AccountRepository.mAppDatabase.mappingDao()
        mappingDao.deleteById(recordId)
    }
}
