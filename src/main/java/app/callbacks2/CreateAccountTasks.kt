// Coroutine bodies CreateAccountCallback starts once an account is saved.
package app.callbacks2

import app.accounts.AccountRepository
import app.ledger.model.GroupAccountsMapping
import app.viewmodel.TransactionViewModel3
import com.pelrerel.easyaccountskt.view.CreateAccountActivity
import kotlinx.coroutines.CoroutineScope

/** Maps the new account into the chosen group. */
internal class GroupMappingTask(
    private val viewModel: TransactionViewModel3,
    private val mapping: GroupAccountsMapping,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AccountRepository.insertGroupMapping(mapping)
    }
}

/** Confirms the saved account with the "New Account Added" dialog. */
internal class CreateAccountTask(
    private val activity: CreateAccountActivity,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AccountAddedDialogTask(activity).run()
}
