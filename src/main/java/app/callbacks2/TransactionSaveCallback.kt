/*
 * When invoked, builds an InventoryInOut from the stored form strings and launches UpdateItemTask
 * on Dispatchers.IO to save it.
 */
package app.callbacks2

import androidx.lifecycle.viewModelScope
import com.pelrerel.easyaccountskt.view.InventoryItemInOutActivity
import app.ledger.model.InventoryInOut
import app.viewmodel.UpdateItemTask
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TransactionSaveCallback(
    private val activity: InventoryItemInOutActivity,
    private val date: String,
    private val type: Ref.IntRef,
    private val amount: String,
    private val rate: String,
    private val note: String,
    private val reference: String
) : (Throwable?) -> Unit {
    /** The activity passes the entry type as a plain number. */
    constructor(activity: InventoryItemInOutActivity, date: String, type: Int, amount: String, rate: String, note: String, reference: String) :
        this(activity, date, Ref.IntRef().also { it.element = type }, amount, rate, note, reference)

    override fun invoke(e: Throwable?) {
        // The view model's lastInsertedId must already be set when this runs, because it becomes
        // the entry's itemId. The timestamp and the return checkbox are also read at call time,
        // not at construction.
        val viewModel = activity.viewModel
        // date must match dd/MM/yyyy or the parse throws. amount and rate must be numeric strings
        // such as 2.5, because an empty string throws NumberFormatException.
        val inOut = InventoryInOut(
            null,
            itemId = viewModel.lastInsertedId.toInt(),
            date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(date),
            type = type.element,
            quantity = amount.toDouble(),
            rate = rate.toDouble(),
            comment = note,
            fromTo = reference,
            timestamp = System.currentTimeMillis(),
            returned = activity.binding.returnCheckBox.isChecked
        )
        viewModel.viewModelScope.launch(Dispatchers.IO, block = UpdateItemTask(viewModel, inOut))
    }

}
