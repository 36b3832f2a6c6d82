/*
 * Confirms a finished transaction save to the user and refreshes the customer data in
 * AddTransactionActivity; the Throwable it receives is never read. Kind 0 (add) also launches a
 * SaveItemJob on the IO dispatcher, while any other kind only confirms an update. Both paths show
 * a long snackbar with the formatted amount and item, then reload by contact name or the whole
 * list depending on pageIndex. Amount, item and contact are read from their Ref holders when
 * invoked, so values set after construction are used.
 */
package app.callbacks2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ledger.model.LinkedTransactionsMapping
import app.viewmodel.SaveItemJob
import com.pelrerel.easyaccountskt.view.AddTransactionActivity
import com.google.android.material.snackbar.Snackbar
import java.text.NumberFormat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddTransactionCallback(
    private val activity: AddTransactionActivity,
    private val amount: Ref.ObjectRef<String>,
    private val item: Ref.ObjectRef<String>,
    private val contact: Ref.ObjectRef<String>,
    private val kind: Int,
) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        when (kind) {

            // 🔹 ADD MODE
            0 -> {
                val vm = activity.viewModel

                // toInt truncates lastSyncTime, and the mapping takes one less and the value
                // itself, e.g. 500 gives (null, 499, 500).
                val lastSync = vm.lastSyncTime.toInt()
                val linkedMapping = LinkedTransactionsMapping(null, lastSync - 1, lastSync)

                // launch returns at once, so the snackbar and reload below do not wait for the
                // save job.
                vm.viewModelScope.launch(Dispatchers.IO, block = SaveItemJob(vm, linkedMapping))

                val snackbar = Snackbar.make(
                    activity.findViewById<View>(android.R.id.content),
                    "New Entry Added!! \n" +
                            getFormattedAmount(amount.element.toDouble()) +
                            " /- for " + item.element,
                    Snackbar.LENGTH_LONG
                )
                snackbar.show()

                // A non-zero page index reloads only the current contact's data by name.
                if (activity.viewModel.pageIndex != 0) {
                    activity.loadCustomerDataByName(contact.element)
                } else {
                    activity.loadCustomerData()
                }
            }

            // 🔹 UPDATE MODE
            else -> {
                val snackbar = Snackbar.make(
                    activity.findViewById<View>(android.R.id.content),
                    "Updated!! \n" +
                            getFormattedAmount(amount.element.toDouble()) +
                            " /- for " + item.element,
                    Snackbar.LENGTH_LONG
                )
                snackbar.show()

                if (activity.viewModel.pageIndex != 0) {
                    activity.loadCustomerDataByName(contact.element)
                } else {
                    activity.loadCustomerData()
                }
            }
        }
    }

    // Whole amounts use the locale's grouping, others are shown with two decimals
    private fun getFormattedAmount(value: Double): String {
        // toLong truncates toward zero; NaN becomes 0, so the comparison fails and NaN takes the
        // decimal branch.
        val whole = value.toLong()
        // For example 1500.0 takes the grouped branch ("1,500" in a US locale), while 12.5 becomes
        // "12.50".
        return if (value == whole.toDouble()) {
            try {
                NumberFormat.getNumberInstance().format(value)
            } catch (e: Exception) {
                String.format("%d", whole)
            }
        } else {
            // The outer %s format leaves the text unchanged; %.2f uses the default locale, so the
            // separator may be a comma.
            String.format("%s", String.format("%.2f", value))
        }
    }
}
