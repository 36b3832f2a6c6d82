/*
 * Clears the inventory in/out form after an item is added: it shows a toast, empties all three
 * dropdowns and both inputs, and resets the view model's count to zero.
 */
package app.callbacks2

import android.widget.Toast
import com.pelrerel.easyaccountskt.view.InventoryItemInOutActivity

class ResetInventoryFormJob(private val activity:InventoryItemInOutActivity) {
    operator fun invoke() = activity.run {
        Toast.makeText(activity, "Added!!", Toast.LENGTH_LONG).show()
        binding.dropdownThird.setText("")
        binding.dropdownFirst.setText("")
        binding.inputThird.setText("")
        binding.inputSecond.setText("")
        binding.dropdownSecond.setText("")
        viewModel.count = 0
    }
}
