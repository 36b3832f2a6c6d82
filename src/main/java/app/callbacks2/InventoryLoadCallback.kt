/*
 * Handles the result of loading inventory items for the item in/out screen. Kind 0 sets an adapter
 * of item names on binding.inputFirst. It then inserts every invoice item whose name is not yet in
 * the view model's item list. Any other kind launches InventoryItemOutCoroutine on the main
 * dispatcher.
 */
package app.callbacks2

import android.widget.ArrayAdapter
import androidx.lifecycle.viewModelScope
import com.pelrerel.easyaccountskt.view.InventoryItemInOutActivity
import app.ledger.model.InventoryItem
import app.viewmodel.InsertItemTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class InventoryLoadCallback(
    val activity: InventoryItemInOutActivity, val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val items = result as List<InventoryItem>
                val adapter = ArrayAdapter(
                    activity, android.R.layout.simple_list_item_1,
                    items.map { it.name })
                activity.binding.inputFirst.setAdapter(adapter)

                // add invoice items that are missing from the inventory
                if (activity.invoiceItems.isNotEmpty()) {
                    for (item in activity.invoiceItems) {
                        val p: InventoryItemInOutActivity = activity
                        // The lookup uses viewModel.items, not the list passed in. If that value
                        // is null, find returns null for every invoice item and all of them are
                        // inserted; for example, three invoice items give three inserts.
                        val value = p.viewModel.items?.value
                        val find = value?.find { it.name == item.name.toString() }
                        if (find == null) {
                            val viewModel = p.viewModel
                            val name = item.name!!
                            val newItem = InventoryItem(null, name, null)
                            // Each insert runs on Dispatchers.IO in the view model's scope, and
                            // nothing here waits for it. Every invoice item name must be non-null,
                            // or the !! throws.
                            viewModel.viewModelScope.launch(Dispatchers.IO, block = InsertItemTask(viewModel, newItem))
                        }
                    }
                }

            }
            else -> {
                val error = result as Throwable?
                CoroutineScope(Dispatchers.Main).launch(block = InventoryItemOutCoroutine(activity))
            }
        }
    }
}
