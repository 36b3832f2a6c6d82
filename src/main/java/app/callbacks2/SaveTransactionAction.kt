/*
 * Runs as a completion handler after a coroutine job and picks one of three paths. If the view
 * model is syncing and its retryCount is nonzero, it saves a new entry with retryCount as the
 * second constructor argument and chains AddTransactionCallback with mode 0. If the activity is
 * not editing a double entry, or no customer entry is loaded, it shows a snackbar with the amount
 * and reloads customer data. Otherwise it saves over the loaded entry, reusing its id and
 * customerId, and chains AddTransactionCallback with mode 1. The Ref boxes carry the amount,
 * customer and message on to that callback.
 */
package app.callbacks2

import android.view.View
import app.backup.AppHelper
import app.ledger.TransactionDto
import app.ledger.model.CustomerTransaction
import com.pelrerel.easyaccountskt.view.AddTransactionActivity
import com.google.android.material.snackbar.Snackbar
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * amountRef is handed on to AddTransactionCallback, so an amount typed over the passed one here is
 * the value the callback sees.
 */
internal class SaveTransactionAction(
    private val activity: AddTransactionActivity,
    private val amountRef: Ref.ObjectRef<String>,
    private val dateText: String,
    private val descriptionRef: Ref.ObjectRef<String>,
    private val typeRef: Ref.IntRef,
    private val categoryId: Int,
    private val transactionName: String,
    private val customerRef: Ref.ObjectRef<String>,
    private val messageRef: Ref.ObjectRef<String>,
) : (Throwable?) -> Unit {
    /** The activity passes plain values; each is boxed in the Ref the save paths share. */
    constructor(
        activity: AddTransactionActivity, amount: String, dateText: String, description: String, type: Int,
        categoryId: Int, transactionName: String, customer: String, message: String,
    ) : this(
        activity, Ref.ObjectRef<String>().also { it.element = amount }, dateText,
        Ref.ObjectRef<String>().also { it.element = description }, Ref.IntRef().also { it.element = type },
        categoryId, transactionName, Ref.ObjectRef<String>().also { it.element = customer },
        Ref.ObjectRef<String>().also { it.element = message },
    )

    /**
     * cause is never read, so a failed job takes the same paths as a completed one.
     */
    override fun invoke(cause: Throwable?) {
        val vm = activity.viewModel
        if (vm.isSyncing && vm.retryCount != 0) {
            AppHelper.logAnalyticsEvent("transactionDouble")
            // The entry type is 1 unless optionFourRadio is checked, in which case it is 2.
            var type1 = 1
            if (activity.binding.optionFourRadio.isChecked) {
                type1 = 2
            }
            var typedAmt = activity.binding.nameInput.text.toString().trim()
            typedAmt = typedAmt.replace(",", "")
            if (typedAmt.length > 0) {
                amountRef.element = typedAmt
            }
            activity.viewModel.loadTimestamp(
                CustomerTransaction(
                    null,
                    activity.viewModel.retryCount,
                    System.currentTimeMillis(),
                    amountRef.element.toDouble(),
                    AppHelper.parseDate(dateText),
                    descriptionRef.element,
                    type1,
                    typeRef.element,
                    activity.viewModel.searchQuery,
                    categoryId,
                )
            ).invokeOnCompletion(
                AddTransactionCallback(
                    activity,
                    amountRef,
                    customerRef,
                    messageRef,
                    0
                )
            )
        } else if (!activity.editDoubleEntry ||
            vm.customerLiveData?.value == null
        ) {
            val view: View = activity.findViewById(android.R.id.content)
            val amount = amountRef.element.toDouble()
            // Truncation tests for a whole amount: 1500.0 gives 1500, which equals the amount,
            // while 12.5 gives 12, which does not.
            val wholeAmount = amount.toLong()
            // Whole amounts use the locale's number format, others two decimals
            val formattedAmount: String = if (amount == wholeAmount.toDouble()) {
                try {
                    // For 1500.0 this gives "1,500" in a locale that groups with commas.
                    NumberFormat.getNumberInstance().format(amount)
                } catch (e: Exception) {
                    // If the locale formatter throws, the whole amount is printed with no
                    // grouping, for example "1500".
                    String.format("%d", wholeAmount)
                }
            } else {
                // For 12.5 this gives "12.50". The decimal mark follows the default locale.
                String.format("%s", String.format("%.2f", amount))
            }
            Snackbar.make(
                view,
                "New Entry Added!! \n" + formattedAmount + " /- for " + customerRef.element,
                Snackbar.LENGTH_LONG
            ).show()
            // A nonzero pageIndex reloads data for the name held in messageRef. Page 0 reloads
            // without a name.
            if (vm.pageIndex != 0) {
                activity.loadCustomerDataByName(messageRef.element)
            } else {
                activity.loadCustomerData()
            }
        } else {
            // This path runs only when editDoubleEntry is true and customerLiveData holds a value.
            // That value must be a TransactionDto, or the cast throws.
            val customerName =
                (vm.customerLiveData!!.value!! as TransactionDto).customerName
            // For example, transactionName "Rent Alice" with customerName "Alice" leaves "Rent ".
            // typedDesc is then "Rent /" followed by the addressInput text.
            val result = transactionName.replace(customerName, "")
            val typedDesc =
                result + "/" + activity.binding.addressInput.text.toString()
            var type = 1
            if (activity.binding.optionFourRadio.isChecked) {
                type = 2
            }
            var typedAmt = activity.binding.nameInput.text.toString().trim()
            typedAmt = typedAmt.replace(",", "")
            if (typedAmt.length > 0) {
                amountRef.element = typedAmt
            }

            // The entry keeps the loaded entry's id and customerId, so it replaces that entry
            // instead of adding a new one.
            vm.loadTimestamp(
                CustomerTransaction(
                    (vm.customerLiveData!!.value!! as TransactionDto).id,
                    (vm.customerLiveData!!.value!! as TransactionDto).customerId,
                    System.currentTimeMillis(),
                    amountRef.element.toDouble(),
                    SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).parse(dateText),
                    typedDesc,
                    type,
                    typeRef.element,
                    vm.searchQuery,
                    categoryId,
                    null,
                    0.0,
                    0
                )
            )
                .invokeOnCompletion(
                    AddTransactionCallback(
                        activity,
                        amountRef,
                        customerRef,
                        messageRef,
                        1
                    )
                )
        }

        return Unit
    }
}
