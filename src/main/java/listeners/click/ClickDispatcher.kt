/*
 * Routes a view click to one of many screen actions chosen by the integer kind. Each branch casts
 * target and payload to the types it expects, so a mismatched pair throws ClassCastException at
 * click time. Most branches do one of three things: forward the payload to a listener interface,
 * toggle selection state held in a host's view model and refresh an adapter, or open a sheet,
 * dialog, toast or activity. Kind 9 chains into kind 2: its snackbar action is a new dispatcher of
 * kind 2, which opens the confirmation sheet. Kinds 4 and 8 do nothing, and any unmatched kind,
 * negative or above 28, goes to the monthly balance listener.
 */
package listeners.click

import adapter.AdapterCallback
import adapter.CustomerClickListener
import adapter.CustomerGroupListener
import adapter.MonthlyBalanceListener
import adapter.MonthlySummaryHolder
import adapter.MultiTypeHolder
import adapter.SummaryListener
import adapter.TransactionCallback
import adapter.TransactionSelectionListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.backup.AppHelper
import app.callbacks.CallbackRouter
import app.callbacks2.AccountDeleteCallback
import app.callbacks2.LoanCalcDialogClickListener
import app.callbacks2.MultiListener
import app.callbacks2.MultiTargetListener
import app.dispatch.MultiHandler
import app.fragments.AccountMonthListFragment
import app.fragments.BankAccountFragment
import app.fragments.ChecklistFragment
import app.fragments.CustomerListFragment
import app.fragments.DeleteGroupConfirmationSheet
import app.fragments.FragmentManagerHolder
import app.fragments.ItemListener
import app.fragments.LedgerDetailFragment
import app.fragments.ListBusinessFirmsFragment
import app.fragments.MonthSummaryFragment
import app.fragments.RecentInvoicesFragment
import app.fragments.ReminderListFragment
import app.ledger.BackupPath
import app.ledger.CurrencyOption
import app.ledger.EmiItem
import app.ledger.InterestCalculation
import app.ledger.InventorySummary
import app.ledger.InvoiceDto
import app.ledger.InvoiceItemDto
import app.ledger.MonthlyAccountBalanceDto
import app.ledger.MonthlyBalanceDto
import app.ledger.SelectAccountDto
import app.ledger.SummaryDto
import app.ledger.TransactionDto
import app.ledger.model.BankAccount
import app.ledger.model.Customer
import app.ledger.model.ReminderItem as CustomerComment
import app.ledger.model.CustomerGroups
import app.ledger.model.ChoiceItem
import app.ledger.model.CustomerTransaction
import app.ledger.model.Firm
import app.ledger.model.Invoices
import app.ledger.model.TransactionRecord
import app.prefs.ActivityCallbacks
import app.sync.ActionDispatcher
import com.pelrerel.easyaccountskt.view.AddAccountsToGroupActivity
import com.pelrerel.easyaccountskt.view.AllAccountsSummaryActivity
import com.pelrerel.easyaccountskt.view.CalculateInterestActivity
import com.pelrerel.easyaccountskt.view.FirebaseBackupRestoreActivity
import com.pelrerel.easyaccountskt.view.InventorySummaryActivity
import com.pelrerel.easyaccountskt.view.InvoiceCalculatorActivity
import com.pelrerel.easyaccountskt.view.ListAccountsByLocationActivity
import com.pelrerel.easyaccountskt.view.ListAllAttachmentsActivity
import com.pelrerel.easyaccountskt.view.ListBankAccountsActivity
import com.pelrerel.easyaccountskt.view.LoanCalculatorActivity
import com.pelrerel.easyaccountskt.view.Main2Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Click listener shared by several screens: [kind] selects the action,
 * [target] and [payload] carry the objects that action works on.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any,
) : View.OnClickListener {

    /**
     * Only kind 0 passes the clicked view on, to the wrapped dispatcher; every other branch works
     * from target and payload alone.
     */
    override fun onClick(view: View) {
        when (kind) {
    0 -> {
        // Snackbar action: run the wrapped listener, then dismiss with the action event
        val snackbar = target as Snackbar
        (payload as ClickDispatcher).onClick(view)
        snackbar.dismiss()
    }
    1 -> with(target as CustomerGroups) {
        // A null or zero id marks a pseudo group whose name maps to a negative state code:
        // Creditors posts -1, Debtors -2 and Nil Balance -3, while any other name posts nothing.
        if (id == null || id == 0) {
            // Pseudo groups are selected by name
            when (name) {
                "Creditors" -> (payload as AllAccountsSummaryActivity).viewModel.firmState.postValue(-1)
                "Debtors" -> (payload as AllAccountsSummaryActivity).viewModel.firmState.postValue(-2)
                "Nil Balance" -> (payload as AllAccountsSummaryActivity).viewModel.firmState.postValue(-3)
            }
        } else {
            // Any non-null, non-zero id is posted unchanged into the same state that carries the
            // negative pseudo-group codes.
            if (id != null) {
                (payload as AllAccountsSummaryActivity).viewModel.firmState.postValue(id!!)
            }
        }
    }
    // Reached directly or as the Delete action of kind 9's snackbar. The id is stored on the
    // activity before the sheet opens, and a null id is stored as 0.
    2 -> {
        (target as InventorySummaryActivity).pendingDeleteId = (payload as InventorySummary).id ?: 0
        val supportFragmentManager = (target as InventorySummaryActivity).supportFragmentManager
        val sheet = DeleteGroupConfirmationSheet()
        val bundle = Bundle()
        bundle.putString("title", "Please Confirm!!")
        bundle.putString("confirmationMessage", "Do you want to delete selected transactions?")
        bundle.putString("tagForId", "transaction")
        sheet.setArguments(bundle)
        sheet.show(supportFragmentManager, "bottomSheet")
    }
    // Opens the attachment URI through a chooser limited to image handlers, so the user picks a
    // viewer on each click instead of a default app being used. The router's handler must be the
    // attachments activity.
    3 -> {
        val router = target as CallbackRouter
        val transaction = payload as TransactionDto
        val intent = Intent()
        intent.setAction(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(transaction.attachment), "image/*")
        val chooser = Intent.createChooser(intent, "View using")
        (router.handler as ListAllAttachmentsActivity).startActivity(chooser)
    }
    4 -> {
    }
    5 -> (target as CustomerClickListener).openCustomerDetail(payload as TransactionDto)
    6 -> {
        val month = (payload as EmiItem).month
        val listener = target as MultiListener
        // Negative months return before the activity cast below, so those rows open no dialog.
        if (month < 0) return
        val activity = listener.target as LoanCalculatorActivity
        val options = arrayOf("Change Interest Rate", "Add Extra Payment")
        val builder = MaterialAlertDialogBuilder(activity)
        builder.setTitle("Select an option")
        // The dialog's item clicks go to a listener built from the activity and this row's month;
        // in the options array, index 0 is Change Interest Rate and index 1 is Add Extra Payment.
        val clickListener = LoanCalcDialogClickListener(activity, month, 0)
        builder.setItems(options, clickListener)
        builder.create().show()
    }
    // Shows only the customer name of the clicked calculation row.
    7 -> Toast.makeText((target as CallbackRouter).handler as CalculateInterestActivity, (payload as InterestCalculation).customerName, Toast.LENGTH_SHORT).show()
    8 -> {
    }
    // Asks first through a snackbar. Tapping Delete runs kind 2 with the activity as target, which
    // opens the bottom-sheet confirmation, so a delete goes through two confirmations.
    9 -> {
        val callbacks = target as ActivityCallbacks
        val summary = payload as InventorySummary
        val activity = callbacks.host as InventorySummaryActivity
        // Anchored to android.R.id.content so the snackbar sits over the activity's whole layout.
        val snackbar = Snackbar.make(activity.findViewById<View>(android.R.id.content), "Do you want to delete selected transactions?", Snackbar.LENGTH_LONG)
        val inner = ClickDispatcher(2, activity, summary)
        snackbar.setAction("Delete", inner)
        snackbar.show()
    }
    10 -> {
        val router = target as CallbackRouter
        // Flips the flag, and a null flag counts as unselected, so the first tap sets it to true.
        // The whole invoice list is then redrawn.
        with(payload as InvoiceItemDto) { selected = selected != true }
        (router.handler as InvoiceCalculatorActivity).viewModel.getAdapter().notifyDataSetChanged()
    }
    // Sends the chosen customer's id, converted with toInt(), to the secondary listener together
    // with the fragment's localIdentifier, then closes the list. A customer with a null id only
    // closes it.
    11 -> {
        val holder = target as MultiTypeHolder
        val customer = payload as Customer
        val id = customer.id
        val fragment = holder.primary as CustomerListFragment
        if (id != null) {
            (holder.secondary as ItemListener).onItemSelected(id.toInt(), fragment.localIdentifier, customer.name)
        }
        fragment.dismiss()
    }
    // Like kinds 5, 15, 19, 24 and 27, this branch only hands the payload to a listener interface.
    12 -> (target as TransactionCallback).onTransactionClick(payload as TransactionDto)
    // The account is set on the new bottom sheet before show, so the sheet already holds it when
    // it is created.
    13 -> (target as MultiTargetListener).target.let { hostActivity ->
        val acct = payload as BankAccount
        BankAccountFragment().apply { selectedAccount = acct }.show((hostActivity as ListBankAccountsActivity).supportFragmentManager, "bottomSheet")
    }
    14 -> {
        val listener = target as MultiTargetListener
        val model = payload as ChoiceItem
        val frag = listener.target as ChecklistFragment
        val vm = frag.viewModel
        // Builds a record for the fragment's selected date with the row's checked flag inverted,
        // so a tap stores the opposite of what the row shows. The row's own isChecked is not
        // changed here.
        val record = TransactionRecord(model.id, frag.selectedDate.time, !model.isChecked, "")
        // Runs in the view model's scope, so the save can outlive this click and is cancelled only
        // when the view model is cleared.
        vm.viewModelScope.launch { vm.saveRecord(record) }
    }
    15 -> (target as AdapterCallback).onItemClick(payload as CurrencyOption)
    // Two casts are chained here: the router's handler must be ActivityCallbacks, and its host
    // must be the by-location activity.
    16 -> (target as CallbackRouter).handler.let { hostActivity ->
        val dto = payload as SummaryDto
        val id = dto.customerId
        val activity = (hostActivity as ActivityCallbacks).host as ListAccountsByLocationActivity
        // Opens Main2Activity with the customer id and a ByLocation source tag as extras; a null
        // customerId is put as a null extra.
        activity.startActivity(Intent(activity, Main2Activity::class.java).apply {
            putExtra("customerId", id)
            putExtra("sourceActivity", "ByLocation")
        })
    }
    17 -> {
        val callbacks = target as ActivityCallbacks
        val backup = payload as BackupPath
        val activity = callbacks.host as FirebaseBackupRestoreActivity
        // Clears the flag on every pending item before marking the clicked backup, so among those
        // items only this one stays selected. map is used only for its side effect, and its result
        // is discarded. The choice is also kept in restoreFileInfo.
        activity.viewModel.pendingItems.map { it.selected = false }
        activity.viewModel.restoreFileInfo = backup
        backup.selected = true
        activity.binding.recyclerView.adapter?.notifyDataSetChanged()
    }
    18 -> {
        val handler = target as MultiTypeHolder
        val firm = payload as Firm
        val fragment = handler.primary as ListBusinessFirmsFragment
        Toast.makeText(fragment.activity, firm.name, Toast.LENGTH_SHORT).show()
        val id = firm.id
        // A firm without an id still gets the toast and fragment.dismiss(), but the callback is not
        // called.
        if (id != null) {
            (handler.secondary as FragmentManagerHolder).onResult(id.toInt(), firm.name)
        }
        fragment.dismiss()
    }
    19 -> (target as CustomerGroupListener).onAccountSelected(payload as CustomerGroups)
    // Loads a saved invoice into the calculator. The invoice is marked as not new, and the counter
    // takes its id, or 0 when the id is null.
    20 -> {
        val holder = target as MultiTypeHolder
        val invoice = payload as Invoices
        val activity = holder.primary as InvoiceCalculatorActivity
        activity.isNewInvoice = false
        val invoiceDto = Gson().fromJson(invoice.invoiceJson, InvoiceDto::class.java)
        activity.counter = invoice.id ?: 0
        // With no items, only isNewInvoice and counter change, and the recent-invoices sheet is
        // still dismissed at the end.
        if (!invoiceDto.invoiceItems.isNullOrEmpty()) {
            val invoiceAdapter = activity.viewModel.getAdapter()
            invoiceAdapter.items = invoiceDto.invoiceItems
            invoiceAdapter.notifyDataSetChanged()
            activity.viewModel.items = invoiceDto.invoiceItems
            val taxRate = invoiceDto.taxRate
            val taxType = invoiceDto.taxType
            val viewModel = activity.viewModel
            viewModel.total = taxRate
            viewModel.currentPage = taxType
            activity.updateTotals()
            activity.binding.titleFirst.setText(invoiceDto.invoiceHeader?.customerName)
            activity.binding.titleSecond.setText(invoiceDto.invoiceHeader?.date)
            activity.binding.titleThird.setText(invoiceDto.invoiceHeader?.invoiceNumber)
            activity.invoice = invoiceDto.invoiceHeader
            // Invoice checks radioSecond, Estimate checks radioFirst, and any other or null type
            // checks radioThird.
            when (invoiceDto.invoiceType) {
                "Invoice" -> activity.binding.radioSecond.setChecked(true)
                "Estimate" -> activity.binding.radioFirst.setChecked(true)
                else -> activity.binding.radioThird.setChecked(true)
            }
        }
        (holder.secondary as RecentInvoicesFragment).dismiss()
    }
    // The payload is a year-month string. Appending -01 gives the first day of that month, so
    // yyyy-MM becomes yyyy-MM-01 and is shown to the sheet as 01/MM/yyyy.
    21 -> {
        val dispatcher = target as MultiTypeHolder
        val monthString = payload as String
        val activity = dispatcher.primary as Main2Activity
        val fm = activity.supportFragmentManager
        val dateStr = monthString + "-01"
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // parse throws ParseException on text that does not fit the pattern. The sheet opens only
        // when a date comes back, and the month list below is dismissed either way.
        val date = inputFormat.parse(dateStr)
        if (date != null) {
            val formattedDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
            val customerId = activity.viewModel.pageIndex
            val bottomSheet = LedgerDetailFragment()
            val bundle = Bundle()
            bundle.putInt("customerId", customerId)
            bundle.putString("date", formattedDate)
            bundle.putString("monthString", monthString)
            bottomSheet.setArguments(bundle)
            bottomSheet.show(fm, "bottomSheet")
        }
        (dispatcher.secondary as AccountMonthListFragment).dismiss()
    }
    22 -> Toast.makeText(((target as ActivityCallbacks).host as ReminderListFragment).activity, (payload as CustomerComment).comments, Toast.LENGTH_SHORT).show()
    23 -> {
        val handler = target as MultiHandler
        val payloadAs = payload as SelectAccountDto
        val activity = handler.target as AddAccountsToGroupActivity
        Toast.makeText(activity, payloadAs.customerName, Toast.LENGTH_SHORT).show()
        // Toggles membership in selectedCustomers and mirrors it in the row's selected flag, so
        // the set and the rows stay in step. The toast shows on both select and deselect.
        if (activity.viewModel.selectedCustomers.contains(payloadAs.customerId)) {
            activity.viewModel.selectedCustomers.remove(payloadAs.customerId)
            payloadAs.selected = false
        } else {
            activity.viewModel.selectedCustomers.add(payloadAs.customerId)
            payloadAs.selected = true
        }
        activity.binding.recyclerView.adapter?.notifyDataSetChanged()
    }
    24 -> (target as SummaryListener).onItemClick(payload as SummaryDto)
    25 -> {
        val callback = target as AccountDeleteCallback
        val item = payload as CustomerTransaction
        val activity = callback.activity
        // Rows whose id is 0 cannot be selected and only show a toast: customerId 0 gives Opening
        // Balance, and anything else gives Inventory entry.
        if (item.id == null || item.id != 0) {
            // Toggle the transaction in the current selection
            if (activity.viewModel.dateOptions.contains(item.id)) {
                activity.viewModel.dateOptions.remove(item.id)
                item.selected = false
            } else {
                activity.viewModel.dateOptions.add(item.id!!)
                item.selected = true
            }
            // While anything is selected, the adapter's selected rows are summed, type 1 into
            // credit and type 2 into debit; rows of other types count in neither. For example,
            // selected credits of 500 and 200 with a debit of 300 give Cr 700, Dr 300 and Balance
            // 400.
            if (activity.viewModel.dateOptions.size > 0) {
                val credit = activity.transactionAdapter?.items?.let { list ->
                    list.filter { t -> activity.viewModel.dateOptions.contains(t.id) }
                        .filter { t -> t.type == 1 }
                        .sumOf { t -> t.amount }
                }
                val debit = activity.transactionAdapter?.items?.let { list ->
                    list.filter { t -> activity.viewModel.dateOptions.contains(t.id) }
                        .filter { t -> t.type == 2 }
                        .sumOf { t -> t.amount }
                }
                val balance = credit!! - debit!!
                val formattedCredit = AppHelper.formatAmount(credit)
                val formattedDebit = AppHelper.formatAmount(debit)
                val formattedBalance = AppHelper.formatAmount(balance)
                val summary = "Cr : $formattedCredit /- \nDr : $formattedDebit /- \nBalance : $formattedBalance /-"
                activity.binding.detailText.setText(summary)
                // With a selection, the header card holding the totals replaces cardView. Emptying
                // the selection swaps them back.
                activity.binding.headerCard.setVisibility(View.VISIBLE)
                activity.binding.cardView.setVisibility(View.INVISIBLE)
            } else {
                activity.binding.headerCard.setVisibility(View.INVISIBLE)
                activity.binding.cardView.setVisibility(View.VISIBLE)
            }
            // itemList is refreshed in both cases, so the toggled row redraws with its new flag.
            activity.binding.itemList.adapter?.notifyDataSetChanged()
        } else {
            if (item.customerId == 0) {
                Toast.makeText(activity, "Opening Balance", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(activity, "Inventory entry", Toast.LENGTH_LONG).show()
            }
        }
    }
    // Uses the same toggle and special-row toasts as kind 25, but on Main2Activity's selection and
    // without totals. The summary holder's list is refreshed after every case, including the
    // toast-only ones.
    26 -> {
        val dispatcher = target as ActionDispatcher
        val item = payload as CustomerTransaction
        val activity = dispatcher.primary as Main2Activity
        if (item.id == null || item.id != 0) {
            if (activity.viewModel.dateOptions.contains(item.id)) {
                activity.viewModel.dateOptions.remove(item.id)
                item.selected = false
            } else {
                activity.viewModel.dateOptions.add(item.id!!)
                item.selected = true
            }
        } else if (item.customerId == 0) {
            Toast.makeText(activity, "Opening Balance", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(activity, "Inventory entry", Toast.LENGTH_LONG).show()
        }
        (dispatcher.secondary as MonthlySummaryHolder).recyclerView.adapter?.notifyDataSetChanged()
    }
    27 -> (target as TransactionSelectionListener).onItemClick(payload as CustomerTransaction)
    28 -> {
        val listener = target as MultiListener
        val balance = payload as MonthlyAccountBalanceDto
        // Shows only the customer name of the clicked month balance row.
        Toast.makeText((listener.target as MonthSummaryFragment).activity, balance.customerName, Toast.LENGTH_SHORT).show()
    }
    else -> (target as MonthlyBalanceListener).onItemClick(payload as MonthlyBalanceDto)
}
    }
}
