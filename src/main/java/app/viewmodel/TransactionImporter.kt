/*
 * Inserts imported TransactionDto rows as CustomerTransaction records one at a time, matching each
 * row to a customer by name.
 */
package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.CustomerTransaction
import app.ledger.TransactionDto

class TransactionImporter(
    val items: ArrayList<TransactionDto>,
    val viewModel: TransactionViewModel4
) {

    suspend fun importTransactions() {
        for (item in items) {

            val customerId = viewModel.databaseManager.getCustomerIdByName(item.customerName)

            // A row whose name matches no customer is skipped without error, and the loop moves
            // on.
            if (customerId != null) {
                // Each new row gets the current time as its timestamp, payMode 0, an empty
                // attachment and the view model's selectedFirm.
                val transaction = CustomerTransaction(
                    id = null,
                    customerId = customerId.toInt(),
                    timestamp = System.currentTimeMillis(),
                    amount = item.amount,
                    date = item.date,
                    comment = item.comment,
                    type = item.type,
                    payMode = 0,
                    attachment = "",
                    firmId = viewModel.selectedFirm
                )

                AccountRepository.insertTransaction(transaction)
            }
        }
    }
}
