/*
 * Dispatches on caseId to fill AddTransactionActivity's form from observed values and job
 * completions. Cases 0 and 2 put a customer name into a text field. Case 1 chooses which
 * transaction of a linked pair to load and launches LoadTransactionByIdJob. When that job
 * completes, case 3 runs and observes customerLiveData through a FunctionObserver wrapping the
 * default case. The default case then shows the loaded entry's name, amount and type.
 */
package app.callbacks2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ledger.TransactionDto
import app.ledger.model.Customer
import app.ledger.model.LinkedTransactionsMapping
import app.viewmodel.LoadTransactionByIdJob
import com.pelrerel.easyaccountskt.view.AddTransactionActivity
import kotlinx.coroutines.launch

internal class TransactionFormObserver(
    private val activity: AddTransactionActivity,
    private val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        when (caseId) {
            0 -> {
                val customer = message as Customer?
                if (customer != null) {
                    // Case 0 puts the observed customer's name into addressInput. A null customer
                    // changes nothing.
                    activity.binding.addressInput.setText(customer.name)
                } else {
                    AddTransactionActivity.flag
                }
            }
            1 -> {
                val dto = message as LinkedTransactionsMapping?
                AddTransactionActivity.flag
                if (dto != null) {
                    val selectedId = dto.transactionOne
                    val vm = activity.viewModel
                    val selectedId1 = vm.selectedId
                    // id is true when nothing is selected or transactionOne differs from the
                    // selection. For selection 7, the pair (7, 9) loads 9 and the pair (3, 7)
                    // loads 3.
                    val id =
                        selectedId1 == null || selectedId != selectedId1
                    var id1 = dto.transactionOne
                    if (!id) {
                        id1 = dto.transactionTwo
                    }

                    val vm2 = activity.viewModel
                    vm2.viewModelScope
                        .launch(block = LoadTransactionByIdJob(vm2, id1))
                        .invokeOnCompletion(TransactionFormObserver(activity, 3))

                }
            }
            2 -> {
                // Case 2 needs a non-null String, or the cast throws.
                val customerName = message as String
                AddTransactionActivity.flag
                // Any exception from setText is swallowed, so the field simply stays as it was.
                try {
                    activity.binding.nameInput.setText(customerName)
                } catch (ignored: Exception) {
                }

            }
            3 -> {
                val customerLiveData = activity.viewModel.customerLiveData
                // The observer follows the activity's lifecycle. Each run of case 3 registers one
                // more observer.
                customerLiveData?.observe(
                    activity,
                    FunctionObserver(TransactionFormObserver(activity, 4), 0)
                )
            }
            else -> {
                // Any caseId other than 0 to 3 lands here. Type 1 checks optionTwoRadio, and every
                // other type checks optionFourRadio.
                val dto = message as TransactionDto?
                if (dto != null) {
                    activity.binding.cardView.setVisibility(View.VISIBLE)
                    activity.binding.zipInput.setText(dto.customerName)
                    activity.binding.nameInput.setText(dto.amount.toString())
                    if (dto.type == 1) {
                        activity.binding.optionTwoRadio.setChecked(true)
                    } else {
                        activity.binding.optionFourRadio.setChecked(true)
                    }

                } else {
                    AddTransactionActivity.flag
                }
            }
        }

        return Unit
    }
}
