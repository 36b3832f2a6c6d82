package listeners

import app.ledger.SummaryDto

// An account row tapped in a balance list
interface CustomerClickListener {
    fun onCustomerSelected(summaryDto: SummaryDto)
}
