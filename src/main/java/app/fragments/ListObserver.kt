/*
 * Puts an observed list of CustomerTransaction into a TransactionAdapter2 and redraws every row.
 * Kind 0 requires a non-null list and throws NullPointerException on null. Every other kind
 * ignores null and keeps the adapter's previous items.
 */
package app.fragments

import androidx.lifecycle.Observer
import adapter.TransactionAdapter2
import app.ledger.model.CustomerTransaction

class ListObserver(
    private val adapter: TransactionAdapter2,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val items = data as List<CustomerTransaction>?
        when (kind) {
            0 -> {
                adapter.items = items!!
                adapter.notifyDataSetChanged()
            }
            1 -> {
                if (items != null) {
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
                if (items != null) {
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
