/*
 * Filters the account list shown on the all-accounts screen when a filter toggle becomes checked.
 * It takes the view model's loaded accounts, filters and name-sorts them into the adapter, then
 * writes the resulting count into the subtitle. Each instance applies one fixed filter, chosen by
 * its type value.
 */
package app.callbacks2

import android.widget.CompoundButton
import com.pelrerel.easyaccountskt.view.AllAccountsActivity

/**
 * A type of 1 keeps accounts with a non-zero balance, 0 keeps every account, and any other value
 * keeps only accounts whose balance is exactly zero.
 */
class AccountFilterListener(
    private val activity: AllAccountsActivity,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        when(type){
            1 -> {
                // Unchecking is ignored, so only the toggle that becomes checked rewrites the list
                // and the last checked filter stays in effect.
                if (isChecked) {
                    try {
                        val items = activity.viewModel.loadingState?.value
                        // A null or empty loaded list leaves both the adapter rows and the
                        // subtitle as they were.
                        if (items != null && items.isNotEmpty()) {
                            activity.adapter?.let {
                                // filter and sortedBy return new lists, so the view model's list
                                // keeps its order. For example, 5 loaded accounts with 2 at zero
                                // balance leave 3 rows.
                                it.items = items.filter { it.balance != 0.0 }.sortedBy { it.name }
                                it.notifyDataSetChanged()
                            }

                            // The count is read back from the adapter, so it matches the filtered
                            // rows rather than the loaded total.
                            activity.binding.subtitleView.text =
                                "Total Accounts : " + activity.adapter?.items?.size
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
            0 -> {
                if (isChecked) {
                    try {
                        val items = activity.viewModel.loadingState?.value
                        if (items != null && items.isNotEmpty()) {
                            activity.adapter?.let {
                                it.items = items.sortedBy { it.name }
                                it.notifyDataSetChanged()
                            }

                            activity.binding.subtitleView.text =
                                "Total Accounts : " + activity.adapter?.items?.size
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
            else -> {
                if (isChecked) {
                    try {
                        val items = activity.viewModel.loadingState?.value
                        if (items != null && items.isNotEmpty()) {
                            activity.adapter?.let {
                                it.items = items.filter { it.balance == 0.0 }.sortedBy { it.name }
                                it.notifyDataSetChanged()
                            }

                            activity.binding.subtitleView.text =
                                "Total Accounts : " + activity.adapter?.items?.size
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

}
