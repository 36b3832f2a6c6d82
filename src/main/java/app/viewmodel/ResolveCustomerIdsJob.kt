/*
 * Walks the list in order and inserts every customer whose name finds no existing id in the
 * repository.
 */
package app.viewmodel

import app.accounts.AccountRepository
import app.ledger.model.Customer

class ResolveCustomerIdsJob(
    private val customers: ArrayList<Customer>,
    private val viewModel: TransactionViewModel4,
) {
    suspend fun run() {
        for (customer in customers) {
            // Only store customers whose name has no match yet
            val existing = customer.name?.let { viewModel.databaseManager.getCustomerIdByName(it) }
            // A null name skips the lookup and counts as no match, so that customer is inserted.
            if (existing == null) {
                AccountRepository.insertCustomer(customer)
            }
        }
    }
}
