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
    override fun invoke(e: Throwable?) {
        val viewModel = activity.viewModel
        val inOut = InventoryInOut(
            null,
            count = viewModel.count.toInt(),
            date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(date),
            type = type.element,
            amountInOrder = amount.toDouble(),
            ratePerUnit = rate.toDouble(),
            note = note,
            reference = reference,
            insertionTimestamp = System.currentTimeMillis(),
            isInventory = activity.binding.checkBox.isChecked
        )
        viewModel.viewModelScope.launch(Dispatchers.IO, block = UpdateItemTask(viewModel, inOut))
    }

}
