/*
 * Main2Observer is one Observer that updates Main2Activity in one of four ways, picked by
 * caseIndex. Case 0 turns a nullable Double into the closing-balance line. Case 1 switches the
 * favourite star on the menu items and the button. Case 2 fills in the customer header. Any other
 * index treats the value as a date string and rebuilds the transaction list. That rebuild reads
 * the view model's from and to dates, periodOptions and transactionsLiveData, then writes the
 * adapter items, activity.selectedTotal and the two type totals.
 */
package app.callbacks2

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import app.ledger.model.PinnedAccount
import app.callbacks2.FavouriteMenuR as R
import com.pelrerel.easyaccountskt.view.Main2Activity
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class Main2Observer(val activity: Main2Activity, val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        when (caseIndex) {
            0 -> {
                // A positive value reads "Cr", a negative one "Dr" using its absolute value, and
                // zero reads "0/-". A null value means there are no entries. For example, -250.5
                // becomes "Closing Balance : 250.50/- Dr" in red.
                val totalBalance = obj as Double?
                if (totalBalance != null) {
                    if (totalBalance > 0) {
                        // Whole amounts use the locale number format, others two decimals
                        var value = if (totalBalance == totalBalance.toLong().toDouble()) {
                            try {
                                // A whole amount such as 1500.0 goes through the default-locale
                                // NumberFormat, which may add grouping. If that throws, the plain
                                // "%d" form is used instead.
                                val numberFormat = NumberFormat.getNumberInstance()
                                numberFormat.format(totalBalance)
                            } catch (exception: Exception) {
                                "%d".format(totalBalance.toLong())
                            }
                        } else {
                            "%s".format("%.2f".format(totalBalance))
                        }
                        activity.binding.dateText.text = "Closing Balance : " + value + "/- Cr"
                        activity.binding.dateText.setTextColor(Color.parseColor("#1B5E20"))
                    } else if (totalBalance < 0) {
                        // This negates the value so that the Dr branch formats a positive number
                        // with the same whole-or-two-decimals rule as the Cr branch.
                        val abs = totalBalance * -1
                        var value2 = if (abs == abs.toLong().toDouble()) {
                            try {
                                val numberFormat2 = NumberFormat.getNumberInstance()
                                numberFormat2.format(abs)
                            } catch (exception2: Exception) {
                                "%d".format(abs.toLong())
                            }
                        } else {
                            "%s".format("%.2f".format(abs))
                        }
                        activity.binding.dateText.text = "Closing Balance : " + value2 + "/- Dr"
                        activity.binding.dateText.setTextColor(Color.RED)
                    } else {
                        activity.binding.dateText.text = "Closing Balance : 0/- "
                        activity.binding.dateText.setTextColor(Color.BLACK)
                    }
                }
                else {
                    activity.binding.dateText.text = "No Entries Yet!! "
                    activity.binding.dateText.setTextColor(Color.BLACK)
                }
            }
            1 -> {
                // A non-null PinnedAccount means the customer is a favourite. When optionsMenu is
                // still null, the safe calls skip the menu items, and only the button and
                // isFavourite change.
                val pinnedAccount = obj as PinnedAccount?
                val findItem = activity.optionsMenu?.findItem(R.id.mnu_add_favourite)
                val findItem2 = activity.optionsMenu?.findItem(R.id.mnu_add_to_favourite)
                if (pinnedAccount != null) {
                    findItem?.setTitle("Remove Favourite")
                    findItem2?.setTitle("Remove Favourite")
                    findItem2?.setIcon(R.drawable.star_full)
                    findItem?.setIcon(R.drawable.star_full)
                    activity.binding.favoriteButton.setImageResource(R.drawable.star_full)
                    activity.isFavourite = true
                } else {
                    findItem?.setTitle("Add To Favourite")
                    findItem2?.setTitle("Add To Favourite")
                    findItem2?.setIcon(R.drawable.star_empty)
                    findItem?.setIcon(R.drawable.star_empty)
                    activity.binding.favoriteButton.setImageResource(R.drawable.star_empty)
                    activity.isFavourite = false
                }
            }
            2 -> {
                val customer = obj as Customer?
                if (customer != null) {
                    activity.binding.nameText.text = customer.name
                    // Location and contact are joined as they are, so a null field shows as the
                    // text "null".
                    activity.binding.countText.text = "\uD83D\uDCCD " + customer.location + " / \u260E\uFE0F " + customer.contact
                    activity.binding.footerText.text = "Other Id : " + customer.refId
                    // The delayed runnable is posted only when there is a shared message and the
                    // customer has a non-empty contact. It is posted 500 ms later on the main
                    // looper.
                    if (activity.sharedMessage.length > 0) {
                        val contact = customer.contact
                        if (contact != null && contact.length != 0) {
                            Handler(Looper.getMainLooper()).postDelayed(MainActivityRunnable(activity, 0), 500)
                        }
                    }
                }
            }
            else -> {
                // This value is only used for the check below. The date range itself is read from
                // fromDateState and toDateState.
                val dateText = obj as String?
                if (!(dateText == "01/01/2000" && activity.viewModel.toDateState.value == "31/12/9999")) {
                    if (!activity.isMonthlyView) {
                        val customerTransactions = activity.viewModel.transactionsLiveData?.value
                        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        // Both bounds are parsed with the "dd/MM/yyyy" pattern, so the state
                        // values must be in that form.
                        val parse = simpleDateFormat.parse(activity.viewModel.fromDateState.value.toString())
                        val simpleDateFormat2 = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        val parse2 = simpleDateFormat2.parse(activity.viewModel.toDateState.value.toString())
                        val selectedTypes = activity.viewModel.periodOptions
                        // With a null or empty transaction list, nothing is rebuilt, and the
                        // adapter and totals keep their earlier values.
                        if (customerTransactions != null && !customerTransactions.isEmpty()) {
                            val itemsWithRemainingBalances = ArrayList<CustomerTransaction>()
                            for (t in customerTransactions) {
                                // The range includes both ends. A transaction is kept only if its
                                // type is in periodOptions. Every transaction needs a non-null
                                // date here, because of the !! calls.
                                if (t.date!!.compareTo(parse!!) >= 0 && t.date!!.compareTo(parse2!!) <= 0 &&
                                    selectedTypes.contains(t.type)
                                ) {
                                    itemsWithRemainingBalances.add(t)
                                }
                            }
                            // This is a mutable copy so that an opening row can be put in at index
                            // 0.
                            val customerTransactions2 = itemsWithRemainingBalances.toMutableList()
                            val itemsWithRemainingBalances2 = ArrayList<CustomerTransaction>()
                            // All transactions dated before the start date are gathered here,
                            // whatever their type and with no periodOptions filter.
                            for (t2 in customerTransactions) {
                                if (t2.date!!.compareTo(parse!!) < 0) {
                                    itemsWithRemainingBalances2.add(t2)
                                }
                            }
                            // Entries before the start date are folded into one opening balance row
                            if (itemsWithRemainingBalances2.isEmpty() == false) {
                                val openingDebits = ArrayList<CustomerTransaction>()
                                for (t3 in itemsWithRemainingBalances2) {
                                    if (t3.type == 1) openingDebits.add(t3)
                                }
                                val sumDebit = openingDebits.sumOf { it.amount }
                                val openingCredits = ArrayList<CustomerTransaction>()
                                for (t5 in itemsWithRemainingBalances2) {
                                    if (t5.type == 2) openingCredits.add(t5)
                                }
                                val sumCredit = openingCredits.sumOf { it.amount }
                                // Type 1 sums count plus and type 2 sums count minus. For example,
                                // 500 of type 1 and 200 of type 2 give 300, so the row is type 1
                                // with amount 300. A result of -100 gives a type 2 row with amount
                                // 100. A result of 0 gives a type 1 row with amount 0.
                                val openingAmt = sumDebit - sumCredit
                                // The opening row is dated at the start date, so it sorts with the
                                // range. Its amount is always stored as a non-negative value, and
                                // the sign is carried by the type.
                                val openingItem = CustomerTransaction(
                                    0,
                                    0,
                                    System.currentTimeMillis(),
                                    Math.abs(openingAmt),
                                    parse,
                                    "Opening Balance",
                                    if (openingAmt >= 0) 1 else 2,
                                    0,
                                    "",
                                    0
                                )
                                customerTransactions2.add(0, openingItem)
                            }
                            // The running balance walks the shown list, so selectedTotal ends
                            // as the net of the shown rows. Type 1 adds and every other type
                            // subtracts.
                            activity.selectedTotal = 0.0
                            // For example, an opening row of type 1 with 300, then a type 2 of 50,
                            // gives balances 300 and 250, so selectedTotal ends at 250.
                            for (t6 in customerTransactions2) {
                                if (t6.type == 1) {
                                    t6.balance = activity.selectedTotal + t6.amount
                                }
                                else {
                                    t6.balance = activity.selectedTotal - t6.amount
                                }
                                activity.selectedTotal = t6.balance
                            }
                            val transactionAdapter = activity.transactionAdapter
                            if (transactionAdapter != null) {
                                transactionAdapter.items = customerTransactions2

                                transactionAdapter.notifyDataSetChanged()
                            }
                            try {
                                // An exception here is ignored. A null adapter from the !! call
                                // skips the scroll but leaves the rest of the update in place.
                                activity.binding.itemList.scrollToPosition(activity.transactionAdapter!!.items.size - 1)
                                activity.transactionAdapter?.notifyDataSetChanged()
                            } catch (ex: Exception) {
                            }
                            val creditItems = ArrayList<CustomerTransaction>()
                            for (t7 in customerTransactions2) {
                                // Type 1 amounts are summed into priceText. This includes an
                                // opening row of type 1, so pre-range entries affect this total.
                                if (t7.type == 1) creditItems.add(t7)
                            }
                            var creditAmount = creditItems.map { it.amount }.sum()
                            var creditText = if (creditAmount == creditAmount.toLong().toDouble()) {
                                try {
                                    val numberFormat3 = NumberFormat.getNumberInstance()
                                    numberFormat3.format(creditAmount)
                                } catch (exception3: Exception) {
                                    "%d".format(creditAmount.toLong())
                                }
                            } else {
                                "%s".format("%.2f".format(creditAmount))
                            }
                            activity.binding.priceText.text = creditText.toString()
                            val debitItems = ArrayList<CustomerTransaction>()
                            // Type 2 amounts, including a type 2 opening row, are summed into
                            // authorText. The same whole-or-two-decimals formatting is used.
                            for (t9 in customerTransactions2) {
                                if (t9.type == 2) debitItems.add(t9)
                            }
                            var debitAmount = debitItems.map { it.amount }.sum()
                            var debitText = if (debitAmount == debitAmount.toLong().toDouble()) {
                                try {
                                    val numberFormat4 = NumberFormat.getNumberInstance()
                                    numberFormat4.format(debitAmount)
                                } catch (exception4: Exception) {
                                    "%d".format(debitAmount.toLong())
                                }
                            } else {
                                "%s".format("%.2f".format(debitAmount))
                            }
                            activity.binding.authorText.text = debitText.toString()
                        }
                    }
                }
            }
        }
    }
}
