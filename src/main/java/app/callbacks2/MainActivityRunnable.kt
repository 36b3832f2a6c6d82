/*
 * Runs one of four UI actions on Main2Activity, selected by kind. These actions are a send-message
 * confirmation sheet, a scroll to the last transaction, a reset of date options and selections, or
 * registering a currencies observer.
 */
package app.callbacks2

import android.os.Bundle
import app.fragments.DeleteGroupConfirmationSheet
import com.pelrerel.easyaccountskt.view.Main2Activity

class MainActivityRunnable(
    private val activity: Main2Activity,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                try {
                    // The sheet is offered only when the current customer has a contact, and any
                    // exception is swallowed, so nothing is shown on failure.
                    if (activity.viewModel.customersLiveData?.value?.contact != null) {
                        val supportFragmentManager = activity.supportFragmentManager

                        val bottomSheet = DeleteGroupConfirmationSheet().apply {
                            arguments = Bundle().apply {
                                putString("title", "Send Message")
                                putString("confirmationMessage", "Do you want to send message for this transaction?")
                                putString("tagForId", "transactionSms")
                            }
                        }
                        bottomSheet.show(supportFragmentManager, "bottomSheet")
                    }
                } catch (ignored: Exception) {
                }
            }
            1 -> {
                // The `!!` throws if the adapter is null, and an empty item list yields position
                // -1.
                activity.binding.itemList.scrollToPosition(activity.transactionAdapter!!.items.size - 1)
            }
            2 -> {
                val viewModel = activity.viewModel
                val dateOptionsLiveData = viewModel.dateOptions
                // Clearing date options is paired with deselecting every item;
                // notifyDataSetChanged redraws all rows because any of them may have changed.
                dateOptionsLiveData.clear()

                val adapter = activity.transactionAdapter
                adapter?.items?.onEach { it.isSelected = false }
                adapter?.notifyDataSetChanged()
            }
            else -> {
                // Using the activity as lifecycle owner stops updates when it is destroyed; each
                // run adds another Main2Observer, and none is added if the LiveData is null.
                activity.viewModel.currenciesLiveData?.observe(
                    activity,
                    Main2Observer(activity, 0)
                )
            }
        }
    }
}
