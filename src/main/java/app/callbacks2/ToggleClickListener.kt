/*
 * Handles a click by checking one button of the activity's toggle group and setting the view
 * model's loadingFlag to match.
 */
package app.callbacks2

import android.view.View
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.view.AllAccountsActivity

// Checks the toggle button for the mode and updates the view model flag
class ToggleClickListener (private val activity: AllAccountsActivity, private val mode: Int = 0) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Mode 0 selects include_all_accounts with true; every other mode selects exclude_group
        // with false.
        when (mode) {
            0 -> {
                activity.binding.buttonToggleGroup.check(R.id.include_all_accounts)
                activity.viewModel.loadingFlag.setValue(true)
            }
            else -> {
                activity.binding.buttonToggleGroup.check(R.id.exclude_group)
                activity.viewModel.loadingFlag.setValue(false)
            }
        }
    }
}
