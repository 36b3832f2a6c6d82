/*
 * Exposes AllTransactionsActivity's adapter as transactionAdapter for this package's callbacks.
 */
package app.callbacks2

import com.pelrerel.easyaccountskt.view.AllTransactionsActivity

internal val AllTransactionsActivity.transactionAdapter get() = adapter
