/*
 * Inserts one BusinessFirm row through the group DAO of the repository's shared database.
 */
package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.BusinessFirm

suspend fun insertItem(viewModel: RepositoryViewModel, item: BusinessFirm) {
    val dao = AccountRepository.mAppDatabase.groupDao();
    dao.insert(item);
}
