/*
 * Hands the given items to the settings DAO's insertList in one call.
 */
package app.viewmodel

import app.accounts.AccountRepository

class DeleteListJob (
    private val viewModel: ReportFilterViewModel,
    private val items: List<Any>
) {

    fun run() {
        AccountRepository.mAppDatabase.settingsDao().insertList(items)
    }
}
