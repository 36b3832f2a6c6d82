/*
 * Handles a dialog button or list-item click, where the constructor's position picks what the
 * click does. Position 0 copies a number picker's value into the loan calculator's rate field. Any
 * other position treats the click as a choice among a checklist item's options.
 */
package app.callbacks2

import android.content.DialogInterface
import android.widget.NumberPicker
import androidx.lifecycle.viewModelScope
import app.fragments.ChecklistFragment
import app.ledger.model.Checklist
import app.viewmodel.TransactionJob
import com.pelrerel.easyaccountskt.view.LoanCalculatorActivity
import kotlinx.coroutines.launch

internal class ClickHandler(private val position: Int, private val obj: Any, private val obj2: Any) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (position) {
            0 -> {
                // obj and obj2 must have the types this position expects, or these casts throw
                // ClassCastException.
                val binding = (obj as LoanCalculatorActivity).binding
                val picker = obj2 as NumberPicker
                binding.rateField.setText(picker.value.toString())
            }
            else -> {
                val fragment = obj as ChecklistFragment
                val item = obj2 as Checklist
                // option 0 runs the job on the item's id, option 1 passes the item to the listener
                when (which) {
                    0 -> {
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch {
                            // item.id!! throws if the item has no id; the job runs in the view
                            // model's scope, so it is cancelled along with that scope.
                            TransactionJob(viewModel, item.id!!).run()
                        }
                    }
                    // Any other which value does nothing; a null listener also makes this a no-op.
                    1 ->
                        fragment.resultListener?.onResult(item)
                }
            }
        }
    }
}
