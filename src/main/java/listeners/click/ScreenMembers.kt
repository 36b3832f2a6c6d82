// Members of screens and view models under the names ClickDispatcher uses.
package listeners.click

import app.ui.binding.ContentBindingBase
import app.viewmodel.CustomerViewModel
import app.viewmodel.ReportFilterViewModel

/** The invoice item list adapter. */
internal fun CustomerViewModel.getAdapter() = adapter

internal val ReportFilterViewModel.pageIndex get() = customerId

internal val ContentBindingBase.itemList get() = recyclerTransactions
/** The selection summary text (Cr, Dr and balance of the ticked entries). */
internal val ContentBindingBase.headerCard get() = detailText
/** The closing balance that the balance SMS sends. */
internal val ContentBindingBase.txtTotal get() = dateText
/** The closing balance line, which the selection summary covers. */
internal val ContentBindingBase.cardView get() = dateText
