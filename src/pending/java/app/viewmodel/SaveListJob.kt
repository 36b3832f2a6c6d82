package app.viewmodel

import app.accounts.AccountRepository

class SaveListJob (
    private val viewModel: ReportFilterViewModel,
    private val entries: ArrayList<Any>
) {

    fun run() {
        // This DAO write does not suspend, so it runs on whichever thread calls run().
        AccountRepository.mAppDatabase.settingsDao().insertAll(entries)
    }
}
