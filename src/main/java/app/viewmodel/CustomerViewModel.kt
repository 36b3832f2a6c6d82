/*
 * Holds state for a paged invoice list, with a page counter starting at 1 and a total starting at
 * 0.0, and hands invoice saving to SaveFirmSetting with itself and the invoice.
 */
package app.viewmodel

import app.accounts.AccountRepository
import android.app.Application
import adapter.SectionedListAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ledger.InvoiceItemDto
import app.ledger.model.Invoices

class CustomerViewModel(application: Application) : AndroidViewModel(application) {
    val repository = AccountRepository.getInstance(application)!!

    /**
     * Both lateinit fields throw if read before a caller assigns them.
     */
    lateinit var adapter: SectionedListAdapter

    var items: List<InvoiceItemDto> = emptyList()

    lateinit var transactions: LiveData<List<Invoices>>

    var currentPage = 1

    var total: Double = 0.0

    suspend fun saveFirmSetting(invoice: Invoices) = SaveFirmSetting(this, invoice).run()
}
