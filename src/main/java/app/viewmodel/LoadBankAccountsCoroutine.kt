/*
 * Points the view model's statusLiveData at the bank accounts of the current firm. The firm id is
 * read from preferences and falls back to firm 1 when none is stored.
 */
package app.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.asLiveData
import app.accounts.AccountRepository

suspend fun loadBankAccounts(viewModel: RepoViewModelBasic) {
    val prefs = viewModel.repository.delegate as SharedPreferences;
    val firmId: Int = prefs.getInt("currentFirm", 1);
    val dao= AccountRepository.mAppDatabase.bankAccountDao();
    viewModel.statusLiveData = dao.getBankAccounts(firmId).asLiveData();
}
