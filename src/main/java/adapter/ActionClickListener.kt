/*
 * Routes clicks from several screens through one handler that picks its behaviour from an integer
 * action code from 0 to 11; any other code does nothing. The owner is cast to the screen whose
 * inputs are read, and the payload to the object that receives the result. Each action therefore
 * needs the matching pair, or the `as` casts throw ClassCastException. Form actions check their
 * fields first and leave the dialog open on an empty one; otherwise they build a DTO, hand it on
 * and dismiss. Saves run in viewModelScope with a SummaryObserver on completion, and the report
 * export runs on a plain background thread.
 */
package adapter

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import calendar.CalendarDayHolder
import app.callbacks2.MultiListener
import app.callbacks2.ReportExportTask
import app.callbacks2.SummaryObserver
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.view.InvoiceCalculatorActivity
import com.pelrerel.easyaccountskt.view.Main2Activity
import com.pelrerel.easyaccountskt.view.MainActivity
import com.pelrerel.easyaccountskt.view.QuickInterestCalculatorActivity
import app.ledger.model.Checklist
import app.ledger.model.BusinessFirm
import app.fragments.AddInvoiceItemFragment
import app.fragments.AmountListener
import app.fragments.CalendarDayOptionsFragment
import app.fragments.CreateChecklistFragment
import app.fragments.CreateFirmFragment
import app.fragments.DataChangeListener
import app.fragments.DailyEntriesFragment
import app.fragments.InterestCalculationParametersFragment
import app.fragments.InvoiceHeaderFragment
import app.fragments.InvoiceItemListener
import app.fragments.InvoiceTaxSettingsFragment
import app.fragments.Refreshable
import app.fragments.SelectedCurrenciesFragment
import app.fragments.SelectionListener
import app.fragments.TransactionDetailFragment
import app.fragments.TransactionFilterFragment
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.ledger.InvoiceHeaderDto
import app.ledger.InvoiceItemDto
import app.ledger.CurrencyOption
import app.ledger.QuickEntryDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.viewmodel.insertItem
import app.viewmodel.SaveEntity

/**
 * owner and payload are untyped so one class can serve every screen. Each branch casts them to
 * what it needs, and nothing checks the pairing when the listener is built.
 */
class ActionClickListener(val action: Int, val owner: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val clickListener = owner as MultiListener
                val entry = payload as QuickEntryDto
                // A null flag counts as unselected: null or false becomes true, and true becomes
                // false. The target activity's whole adapter is then redrawn.
                entry.selected = entry.selected != true
                (clickListener.target as QuickInterestCalculatorActivity).adapter.notifyDataSetChanged()
            }
            1 -> {
                val fragmentManager = (owner as AppCompatActivity).supportFragmentManager
                // The parse expects the text of day.date in yyyy-MM-dd form and throws
                // ParseException otherwise. The result is then reformatted with slashes in
                // day/month/year order.
                val date1 = (payload as CalendarDayHolder).day.date.toString()
                val format1 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date1)
                val dateString =
                    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(format1!!)
                val bottomSheetDialogFragment = CalendarDayOptionsFragment()
                // The date is set on the fragment before show, so it is already there when the
                // sheet builds its view.
                bottomSheetDialogFragment.date = dateString
                bottomSheetDialogFragment.show(
                    fragmentManager,
                    "bottomSheet"
                )
            }
            2 -> {
                val fragment = owner as AddInvoiceItemFragment
                val name = fragment.binding.firstInput.text.toString()
                val rate = fragment.binding.thirdInput.text.toString()
                val amount = fragment.binding.secondInput.text.toString()
                // Fields are checked in the order name, rate, quantity, where rate comes from
                // thirdInput and quantity from secondInput. Only the first empty one gets a Toast
                // and focus, and the dialog stays open.
                if (name.isEmpty()) {
                    Toast.makeText(
                        fragment.activity,
                        "Item Name can not be empty!!",
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.binding.firstInput.requestFocus()
                } else if (rate.isEmpty()) {
                    Toast.makeText(
                        fragment.activity,
                        "Item rate can not be empty!!",
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.binding.thirdInput.requestFocus()
                } else if (amount.isEmpty()) {
                    Toast.makeText(
                        fragment.activity,
                        "Item quantity can not be empty!!",
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.binding.secondInput.requestFocus()
                } else {
                    val item = fragment.item
                    var dto: InvoiceItemDto
                    val listener = payload as InvoiceItemListener
                    if (item == null) {
                        dto = InvoiceItemDto(null, name, rate.toDouble(), amount.toDouble())
                        listener.updateItem(dto, fragment.index)
                    } else {
                        dto = InvoiceItemDto(item.id, name, rate.toDouble(), amount.toDouble())
                        listener.updateItem(dto, fragment.index)
                    }
                    fragment.dismiss()
                }
            }
            3 -> {
                val fragment = owner as TransactionDetailFragment
                var dto: QuickEntryDto? = null
                val amount = fragment.binding.firstInput.text.toString()
                val date = fragment.binding.secondInput.text.toString()
                // If either field is empty the click does nothing, and fragment.dismiss() is not called.
                if (amount.isNotEmpty() && date.isNotEmpty()) {
                    // Dates must match dd/MM/yyyy; text that cannot be parsed throws
                    // ParseException from parse.
                    val parsedDate =
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(date)
                    parsedDate?.let {
                        dto = QuickEntryDto(null, amount.toDouble(), it)
                    }
                    val listener = payload as QuickInterestCalculatorActivity
                    // Copies the current items into a new list, appends the entry at the end, and
                    // assigns the new list before notifyDataSetChanged. With three rows, the new
                    // entry becomes index 3.
                    val items = ArrayList<QuickEntryDto>()
                    items.addAll(listener.adapter.items as List<QuickEntryDto>)
                    if (dto != null) {
                        items.add(dto!!)
                        listener.adapter.apply {
                            this.items = items
                            this.notifyDataSetChanged()
                        }
                    }
                    fragment.dismiss()
                }
            }
            4 -> {
                val fragment = owner as CreateChecklistFragment
                val name = fragment.binding.input.text.toString()
                if (name.isEmpty()) {
                    Toast.makeText(
                        fragment.activity,
                        "name can not be empty.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val radioChecked = fragment.binding.radio.isChecked
                    // A checked radio button stores repeat 2, otherwise 1. A null
                    // fragment.checklist gives a null id, so the Checklist is new; otherwise it
                    // carries the existing id.
                    val repeat = if (radioChecked) 2 else 1
                    val checklist = fragment.checklist
                    val itemDto = Checklist(checklist?.id, name, repeat)
                    // SaveEntity is the coroutine body. The completion handler runs whether the
                    // job finishes, fails or is cancelled, and it receives the payload as a
                    // Refreshable together with the fragment.
                    fragment.viewModel.viewModelScope.launch(block = SaveEntity(fragment.viewModel, itemDto))
                        .invokeOnCompletion(SummaryObserver(6, payload as Refreshable, fragment))
                }
            }
            5 -> {
                val fragment = owner as CreateFirmFragment
                val name = fragment.binding.input.text.toString()
                if (name.isEmpty()) {
                    Toast.makeText(
                        fragment.activity,
                        "name can not be empty.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val vm = fragment.viewModel
                    // Always builds a new firm with a null id. The insert runs on Dispatchers.IO,
                    // and SummaryObserver code 7 gets the payload as a DataChangeListener.
                    val firmDto = BusinessFirm(null, name)
                    vm.viewModelScope.launch(Dispatchers.IO) { insertItem(vm, firmDto) }
                        .invokeOnCompletion(SummaryObserver(7, payload as DataChangeListener, fragment))
                }
            }
            6 -> {
                val fragment = owner as DailyEntriesFragment
                // The dialog is dismissed first; its adapter's items are still read afterwards and
                // passed to the export.
                fragment.dismiss()
                val items = fragment.entryAdapter.items
                val mainActivity = payload as MainActivity
                try {
                    // Create a temporary file to store the PDF
                    val file = File.createTempFile(
                        "PDF_" + SimpleDateFormat(
                            "yyyyMMdd_HHmmss",
                            Locale.getDefault(),
                        ).format(
                            Date(),
                        ) + "_", ".pdf", mainActivity.externalCacheDir,
                    )
                    // createTempFile puts random characters between the "PDF_<timestamp>_" prefix
                    // and ".pdf", so two exports in the same second still get distinct files. The
                    // content URI comes from FileProvider under the authority string resource.
                    val uri = FileProvider.getUriForFile(mainActivity, mainActivity.resources.getString(R.string.authority), file!!)
                    val pdfGenerator = ReportExportTask(mainActivity, uri, items, 1)
                    // ReportExportTask is invoked as a function on a new Thread, so the click
                    // returns at once. Errors raised inside that thread are not caught by this
                    // try.
                    Thread { pdfGenerator() }.start()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    Toast.makeText(mainActivity, "Unable to create export file.", Toast.LENGTH_SHORT).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(mainActivity, "Unable to create export file.", Toast.LENGTH_SHORT).show()
                }
            }
            7 -> {
                val fragment = owner as InterestCalculationParametersFragment
                val amount = fragment.binding.inputField.text.toString()
                // An empty amount does nothing and gives no feedback. Otherwise the secondary
                // button's text, the parsed amount and the spinner's selected item text go to the
                // AmountListener before the dialog closes.
                if (amount.isNotEmpty()) {
                    val label = fragment.binding.secondaryButton.text.toString()
                    val parsedAmount = amount.toDouble()
                    val balkey = fragment.binding.spinner.selectedItem.toString()
                    (payload as AmountListener).onAmountChanged(label, parsedAmount, balkey)
                    fragment.dismiss()
                }
            }
            8 -> {
                val fragment = owner as InvoiceHeaderFragment
                val name = fragment.binding.firstInput.text.toString()
                val date = fragment.binding.secondInput.text.toString()
                val invoiceNo = fragment.binding.thirdInput.text.toString()
                // Customer name and date are required, and an empty one only moves focus, with no
                // Toast. The invoice number may be empty. The activity's invoice and its three
                // header titles are all set from the same DTO.
                if (name.isEmpty()) {
                    fragment.binding.firstInput.requestFocus()
                } else if (date.isEmpty()) {
                    fragment.binding.secondInput.requestFocus()
                } else {
                    val dto = InvoiceHeaderDto(name, date, invoiceNo)
                    val listener = payload as InvoiceCalculatorActivity
                    listener.invoice = dto
                    listener.binding.titleFirst.text = "Customer :- " + dto.customerName
                    listener.binding.titleSecond.text = "Date :- " + dto.date
                    listener.binding.titleThird.text = "Invoice No. :- " + dto.invoiceNumber
                    fragment.dismiss()
                }
            }
            9 -> {
                val fragment = owner as InvoiceTaxSettingsFragment
                val factor = fragment.binding.input.text.toString()
                if (factor.isEmpty()) {
                    fragment.binding.input.requestFocus()
                } else {
                    val radioChecked = fragment.binding.radioButton.isChecked
                    // A checked radio button sets currentPage 2, otherwise 1. updateTotals runs
                    // only after both total and currentPage are assigned; an input of 18 makes
                    // total 18.0.
                    val page =
                        if (radioChecked) 2 else 1
                    val rate = factor.toDouble()
                    val listener = payload as InvoiceCalculatorActivity
                    listener.viewModel.apply {
                        this.total = rate
                        this.currentPage = page
                    }
                    listener.updateTotals()
                    fragment.dismiss()
                }
            }
            10 -> {
                val fragment = owner as SelectedCurrenciesFragment
                val viewModel = fragment.viewModel
                val items = viewModel.selected!!.items as List<CurrencyOption>
                // An empty list and a list with nothing selected show the same Toast and keep the
                // dialog open.
                if (items.isEmpty()) {
                    Toast.makeText(
                        fragment.activity,
                        "No Currency Select!!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (!items.any { it.isSelected }) {
                    Toast.makeText(
                        fragment.activity,
                        "No Currency Select!!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Only the first selected currency counts, and code "-1" sends 0. Any other
                    // code is looked up in viewModel.currencies and its id is sent; first throws
                    // NoSuchElementException if no currency has that code. A null currencies or
                    // value sends nothing, but the dialog still closes.
                    val code =
                        items.first { it.isSelected }.currencyCode
                    val isNegative =
                        code == "-1"
                    val listener = payload as Main2Activity
                    if (isNegative) {
                        listener.updateTransactionType(0)
                    } else {
                        viewModel.currencies?.value?.first { it.currencyCode == code }?.id?.let {
                            listener.updateTransactionType(
                                it,
                            )
                        }
                    }
                    fragment.dismiss()
                }
            }
            11 -> {
                val fragment = owner as TransactionFilterFragment
                // The list is cleared and rebuilt on each click, so repeated presses add no
                // duplicates: both boxes give [1, 2], and neither gives an empty list. The
                // fragment's own list, not a copy, is passed along with the start and end view
                // texts.
                fragment.types.clear()
                if (fragment.binding.typeOneCheckBox.isChecked) {
                    fragment.types.add(1)
                }
                if (fragment.binding.typeTwoCheckBox.isChecked) {
                    fragment.types.add(2)
                }
                val name = fragment.binding.startDateView.text.toString()
                val account = fragment.binding.endDateView.text.toString()
                val types = fragment.types
                (payload as SelectionListener).onSelected(name, account, types)
                fragment.dismiss()
            }
        }
    }
}
