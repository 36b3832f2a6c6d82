/*
 * Handles taps in one of two ways, fixed by which constructor built it. For an account row it
 * toggles the highlighted row in the host's adapter and refreshes the rows involved. For the entry
 * dialog it checks the amount, date and note fields, builds a CustomerTransaction, passes it to
 * the fragment's view model and closes the dialog. onClick casts target and reads index according
 * to mode.
 */
package adapter

import android.view.View
import app.fragments.EditEntryFragment
import app.ledger.SummaryDto
import app.ledger.model.CustomerTransaction
import app.prefs.ActivityCallbacks
import com.pelrerel.easyaccountskt.view.AllAccountsActivity
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

class EntryClickListener : View.OnClickListener {

    /**
     * 0 for the row constructor and 1 for the fragment constructor; onClick treats any value other
     * than 0 as the fragment case.
     */
    val mode: Int

    val target: Any
    /**
     * Row position in mode 0; in mode 1 it is the account id, which becomes the last
     * CustomerTransaction argument.
     */
    val index: Int

    /** Adapter click (position). */
    constructor(host: ActivityCallbacks, summary: SummaryDto, position: Int) {
        mode = 0
        target = host
        index = position
    }

    /** Fragment click (accountId). */
    constructor(fragment: EditEntryFragment, accountId: Int) {
        mode = 1
        target = fragment
        index = accountId
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val host = (target as ActivityCallbacks).host as AllAccountsActivity
                val adapter = host.adapter
                if (adapter != null) {
                    // Toggle the selected row and refresh the old and new selection
                    val prev = adapter.selectedId
                    // Example: with row 3 selected, tapping row 5 selects it and refreshes rows 3
                    // and 5, while tapping row 3 again sets -1 so no row is highlighted.
                    adapter.selectedId = if (adapter.selectedId == index) {
                        -1
                    } else {
                        index
                    }
                    adapter.notifyItemChanged(prev)
                    adapter.notifyItemChanged(adapter.selectedId)
                }
            }
            else -> {
                val fragment = target as EditEntryFragment
                val binding = fragment.binding

                val txt_amt = binding.transactionAmount.text.toString()
                val txt_dt  = binding.transactionDate.text.toString().trim()
                val txt_comment = binding.transactionNote.text.toString()
                val l_type = if (binding.paidButton.isChecked) 2 else 1

                val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

                // Checks run in this order and stop at the first failure, focusing that field:
                // empty amount, empty date, empty note, an amount that is not a number, then a
                // date that does not parse as dd/MM/yyyy.
                when {
                    txt_amt.isEmpty() -> binding.transactionAmount.requestFocus()
                    binding.transactionDate.text.toString().trim().isEmpty() -> binding.transactionDate.requestFocus()
                    txt_comment.isEmpty() -> binding.transactionNote.requestFocus()
                    txt_amt.toDoubleOrNull() == null -> binding.transactionAmount.requestFocus()
                    // The ParsePosition overload returns null instead of throwing, so the plain
                    // parse below only runs on text already known to parse; trailing text after a
                    // valid date is not rejected.
                    formatter.parse(txt_dt, ParsePosition(0)) == null -> binding.transactionDate.requestFocus()
                    else -> {
                        val date = formatter.parse(txt_dt)
                        val viewModel = fragment.viewModel
                        val customer = CustomerTransaction(
                            null,
                            viewModel.pageIndex,
                            System.currentTimeMillis(),
                            txt_amt.toDouble(),
                            date,
                            txt_comment,
                            l_type,
                            0,
                            viewModel.searchQuery,
                            index
                        )
                        viewModel.loadTimestamp(customer)
                        fragment.dismiss()
                    }
                }
            }
        }
    }
}
