/*
 * Builds one customer's ledger once the opening balance is known. It first appends a synthetic
 * "Opening Balance" transaction dated at the view model's start date. It then appends that
 * customer's entries from the view model and hands the list to the adapter. Finally it shows
 * credit and debit totals that include the opening amount. The caller's list is changed in place,
 * so a second call appends everything again.
 */
package app.callbacks2

import app.ledger.TransactionDto
import com.pelrerel.easyaccountskt.view.AllTransactionsActivity
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

class OpeningBalanceCallback(
    private val transactions: ArrayList<TransactionDto>,
    private val customerName: String?,
    private val activity: AllTransactionsActivity,
    private val customerId: Int
) : (Double) -> Unit {
    override fun invoke(balance: Double) {
        val amount = balance
        val name = customerName.toString()
        val startDate = activity.viewModel.startDate.value.toString()
        // The start date must match dd/MM/yyyy, or parse throws ParseException.
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(startDate)!!
        // The sign picks the type. For example, -250.0 gives type 2 with amount 250.0, while 0.0
        // counts as type 1.
        val type = if (amount >= 0) 1 else 2
        val absAmount = abs(amount)
        // Create a special transaction for opening balance
        val openingBalanceTx = TransactionDto(
            null,
            customerId,
            name,
            0L,
            absAmount,
            date,
            "Opening Balance",
            type,
            0,
            ""
        )
        // This is added before the null check below, so it stays in the list even when no entries
        // exist and the adapter is never updated.
        transactions.add(openingBalanceTx)
        // Add this customer's other transactions
        val viewModel = activity.viewModel
        // This is null only when the entries LiveData or its value is null. A customer with no
        // entries gives an empty list, and the opening row alone is shown.
        val entries = viewModel.entries?.value?.filter { it.customerId == customerId }
        if (entries != null) {
            transactions.addAll(entries.toList())
            // Set in adapter
            activity.transactionAdapter?.setItems(transactions)
            // Update totals, whole numbers formatted with NumberFormat
            val totalCreditD = transactions.filter { it.type == 1 }
                .sumOf { it.amount.toDouble() }
            // toLong drops any fraction, so equality with the original holds only for whole
            // totals.
            val totalCreditL = totalCreditD.toLong()
            // A whole total such as 1500.0 is shown with the locale's grouping, for example
            // "1,500" in an English locale. A total such as 1500.5 is shown as "1500.50".
            activity.binding.totalCreditText.text = if (totalCreditD == totalCreditL.toDouble()) {
                try
                {
                    NumberFormat.getNumberInstance(
                    ).format(totalCreditD)
                } catch (e: Exception)
                {
                    // This fallback prints plain digits if the locale formatter throws.
                    String.format("%d", totalCreditL)
                }
            } else {
                String.format(
                    "%.2f",
                    totalCreditD
                )
            }
            val totalDebitD = transactions.filter { it.type == 2 }
                .sumOf { it.amount.toDouble() }
            val totalDebitL = totalDebitD.toLong()
            // Debits follow the same whole-number rule as credits.
            activity.binding.totalDebitText.text = if (totalDebitD == totalDebitL.toDouble()) {
                try
                {
                    NumberFormat.getNumberInstance(
                    ).format(totalDebitD)
                } catch (e: Exception)
                {
                    String.format("%d", totalDebitL)
                }
            } else {
                String.format(
                    "%.2f",
                    totalDebitD
                )
            }
        }
    }
}
