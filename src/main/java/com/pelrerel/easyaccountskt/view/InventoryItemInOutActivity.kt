/*
 * Records stock moving into or out of inventory, either as one item typed into the form or as
 * every line of an invoice passed in through the intent. onCreate reads the "type" and "from"
 * extras to choose direction and mode, shapes the form, and starts InventoryItemsQuery, whose
 * items LiveData feeds the name lookups. The date picker and the account sheet report back through
 * onEntry and onItemSelected, which fill the form and viewModel.count. On save, onClick validates
 * the fields, builds InventoryInOut records and hands them to view-model tasks on Dispatchers.IO,
 * followed by a completion callback or ResetInventoryFormJob.
 */
package com.pelrerel.easyaccountskt.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.callbacks2.InventoryLoadCallback
import app.callbacks2.ResetInventoryFormJob
import app.callbacks2.TransactionSaveCallback
import com.pelrerel.easyaccountskt.R
import app.ui.binding.AccountSettingsBase
import app.fragments.ItemListener
import app.fragments.DatePickerFragment
import app.fragments.EntryListener
import app.fragments.CustomerListFragment
import app.ledger.model.InventoryInOut
import app.ledger.model.InventoryItem
import app.prefs.ActivityCallbacks
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ledger.InvoiceItemDto
import app.viewmodel.UpdateItemTask
import app.viewmodel.InsertItemTask
import app.viewmodel.InventoryViewModel
import app.viewmodel.InventoryItemsQuery
import app.backup.MultiTextWatcher

class InventoryItemInOutActivity : AppCompatActivity(),
    View.OnClickListener,
    EntryListener,
    ItemListener{

    lateinit var binding: AccountSettingsBase
    lateinit var viewModel: InventoryViewModel
    /**
     * Set once in onCreate from the "type" extra; it selects transaction type 2 over 1 on save and
     * the red out styling.
     */
    var isOutType: Boolean = false
    /**
     * Item id a single record is written against; 0 sends the single-item save down the
     * insert-first path, and the invoice loop overwrites it once per line.
     */
    var selectedAccountId: Int = 0
    /**
     * The "from" extra as text; the value "Inventory" switches the screen to invoice mode.
     */
    var source: String = ""
    var invoiceItems: List<InvoiceItemDto> = emptyList()  // ▼ Items saved from Invoice

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onEntry(selectedYear: Int, selectedMonth: Int, selectedDay: Int, tagForId: String) {
        // Builds unpadded day/month/year text, e.g. (2024, 2, 5) gives "5/3/2024"; the
        // "dd/MM/yyyy" parser in onClick still reads single-digit day and month.
        val selectedDate = "$selectedDay/${selectedMonth + 1}/$selectedYear"
        binding.dateInput.setText(selectedDate)
    }

    override fun onItemSelected(clickedItemPosition: Int, longClickedItemPosition: Int, clickedItemData: String) {
        binding.accountInput.setText(clickedItemData)
        // The picked account's id is stored (ids start at 1); save treats 0 as no account chosen.
        viewModel.count = clickedItemPosition
    }

    override fun onClick(v: View) {
        if (v == binding.dateInput) {
            val dateFragment = DatePickerFragment()
            dateFragment.requestTag = "test"
            dateFragment.show(supportFragmentManager, "datePicker")
        } else if (v == binding.accountInput) {
            val bottomSheet = CustomerListFragment()
            val argumentBundle = Bundle().apply {
                putInt("list_option", 2)
                putString("location", "2")
                putInt("localIdentifier", 1)
            }
            bottomSheet.arguments = argumentBundle
            bottomSheet.show(supportFragmentManager, "bottomSheet")
        } else if (v == binding.saveButton) {
            // Every field is read up front, but name, rate and quantity are checked only later
            // because invoice mode hides them.
            val itemName = binding.nameInput.text.toString().trim()
            val transactionDate = binding.dateInput.text.toString().trim()
            val itemNote = binding.commentInput.text.toString().trim()
            val itemRate = binding.rateInput.text.toString().trim()
            val itemQuantity = binding.quantityInput.text.toString().trim()
            // The chosen account id as text, so the unset value becomes "0" for the check below
            // and is also stored as fromTo.
            val itemFrom = (viewModel.count).toString()
            val transactionType = if (isOutType) 2 else 1

            if (transactionDate.isEmpty()) {
                Toast.makeText(this, "Date can not be empty!!", Toast.LENGTH_SHORT).show()
                binding.dateInput.requestFocus()
                return
            }
            if (itemNote.isEmpty()) {
                Toast.makeText(this, "comment can not be empty!!", Toast.LENGTH_SHORT).show()
                binding.commentInput.requestFocus()
                return
            }
            if (itemFrom == "0") {
                Toast.makeText(this, "please select an account (from/to)", Toast.LENGTH_SHORT).show()
                return
            }
            // Invoice mode: one record per invoice line, each with its own quantity and rate but
            // the form's date, comment, account and return flag.
            if (source == "Inventory") {
                val items = ArrayList<InventoryInOut>()
                // Taken once before the loop so every line of one invoice shares the same
                // timestamp.
                val timestamp = System.currentTimeMillis()
                for (r in invoiceItems) {
                    // Lines are matched to stored items by exact name against whatever the items
                    // LiveData holds right now; with no match, or before the query has delivered,
                    // itemId is 0.
                    val match = viewModel.items?.value?.find { it.name == r.name }
                    selectedAccountId = match?.id ?: 0
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    val parsedDate: Date = sdf.parse(transactionDate)
                    items.add(
                        InventoryInOut(
                            id = null,
                            date = parsedDate,
                            itemId = selectedAccountId,
                            type = transactionType,
                            quantity = r.quantity,
                            rate = r.rate,
                            comment = itemNote,
                            fromTo = itemFrom,
                            timestamp = timestamp,
                            returned = binding.returnCheckBox.isChecked
                        )
                    )
                }
                // All records are written one after another in a single IO coroutine, and
                // InventoryLoadCallback(this, 1) runs once when that coroutine completes, whether
                // it succeeds or fails.
                if (items.isNotEmpty()) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) { for (item in items) UpdateItemTask(viewModel, item).run() }
                        .invokeOnCompletion(InventoryLoadCallback(this, 1))
                }
                // Returning here keeps the invoice path away from the single-item checks and from
                // the ResetInventoryFormJob launch below.
                return
            }
            // Single-item mode from here; these three fields are visible only outside invoice
            // mode.
            if (itemName.isEmpty()) {
                Toast.makeText(this, "Name can not be empty!!", Toast.LENGTH_SHORT).show()
                binding.nameInput.requestFocus()
                return
            }
            if (itemRate.isEmpty()) {
                Toast.makeText(this, "Rate can not be empty!!", Toast.LENGTH_SHORT).show()
                binding.rateInput.requestFocus()
                return
            }
            if (itemQuantity.isEmpty()) {
                Toast.makeText(this, "Quantity can not be empty!!", Toast.LENGTH_SHORT).show()
                binding.quantityInput.requestFocus()
                return
            }
            // With no item id yet, the name is inserted first as a new InventoryItem;
            // TransactionSaveCallback receives the raw form strings and runs after the insert
            // coroutine completes, so the in/out record is built only then.
            if (selectedAccountId == 0) {
                val newProduct = InventoryItem(null, itemName, null)

                viewModel.viewModelScope.launch(Dispatchers.IO, block = InsertItemTask(viewModel, newProduct)).invokeOnCompletion(
                    TransactionSaveCallback(this, transactionDate, transactionType, itemQuantity, itemRate, itemNote, itemFrom))
            } else {
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val parsedDate: Date = sdf.parse(transactionDate)

                // Rate and quantity are parsed to Double here, and the record links to the
                // existing item through selectedAccountId.
                val newInventory = InventoryInOut(
                    id = null,
                    date = parsedDate,
                    itemId = selectedAccountId,
                    type = transactionType,
                    quantity = itemQuantity.toDouble(),
                    rate = itemRate.toDouble(),
                    timestamp = System.currentTimeMillis(),
                    comment = itemNote,
                    returned = binding.returnCheckBox.isChecked,
                    fromTo = itemFrom
                )
                // This path launches with no completion callback.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = UpdateItemTask(viewModel, newInventory))
            }
            // Runs after either single-item branch launches, so the form reset on Main does not
            // wait for the IO write to finish.
            CoroutineScope(Dispatchers.Main).launch { ResetInventoryFormJob(this@InventoryItemInOutActivity)() }
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForColorStateLists")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate and setContentView so the layout inflates with this style.
        theme.applyStyle(R.style.Base_Theme_Material, false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<AccountSettingsBase>(this, R.layout.activity_inventory_item_in_out)
        // Lets binding expressions observe LiveData with this activity's lifecycle.
        binding.lifecycleOwner = this
        window.statusBarColor = resources.getColor(R.color.bar_color, theme)



        // Any other value, including a missing extra, leaves the screen in "in" mode.
        if(intent.getStringExtra("type") == "Out"){
            isOutType = true
        }
        // A missing extra becomes the text "null", which never matches "Inventory".
        source = (intent.getStringExtra("from") as String?).toString()
        if(source == "Inventory") {
            intent.getDoubleExtra("taxRate", 0.0)
            intent.getIntExtra("taxRate", 1)
            // ▼ Invoice se items receive karo
            @Suppress("DEPRECATION")
            invoiceItems = intent.getParcelableArrayListExtra<InvoiceItemDto>("invoice")?.toList() ?: emptyList()
            // Invoice mode hides the per-item fields and shows the invoice total in their place.
            binding.nameLayout.visibility = View.GONE
            binding.rateLayout.visibility =  View.GONE
            binding.quantityLayout.visibility =  View.GONE
            binding.invoiceTotalText.visibility =  View.VISIBLE
            var totalAmount = 0.0
            for (item in invoiceItems) {
                totalAmount += item.amount
            }
            // Truncates toward zero; if this equals the total, the total has no fractional part.
            val wholeAmount = totalAmount.toLong()
            // Whole amounts use locale grouping, others keep two decimals
            val formattedTotal = if (totalAmount == wholeAmount.toDouble()) {
                // E.g. in an English locale 1500.0 becomes "1,500", while 12.5 takes the other
                // branch and becomes "12.50".
                try {
                    NumberFormat.getNumberInstance().format(totalAmount)
                } catch (e: Exception) {
                    String.format("%d", wholeAmount)
                }
            } else {
                String.format("%s", String.format("%.2f", totalAmount))
            }
           // The label prefix follows the direction: sale for out, purchase for in.
           binding.invoiceTotalText.text =  (if (isOutType) "Sale Invoice 👉 " else "Purchase Invoice 👉 ") + formattedTotal + " /-"
        }

        viewModel =
            ViewModelProvider(this, ActivityCallbacks(application))[InventoryViewModel::class.java]
        // Runs on viewModelScope's main dispatcher; the observer below reacts once items are
        // loaded.
        viewModel.viewModelScope.launch(block = InventoryItemsQuery(viewModel))
        // The observer is attached only when items is non-null.
        viewModel.items?.observe(this, Observer(InventoryLoadCallback(this, 0)))


        binding.nameInput.addTextChangedListener(MultiTextWatcher(this, 2))




        // Out mode recolours the screen and relabels the button, checkbox and account hint.
        if (isOutType) {
            binding.saveButton.text = "Item Out"
            binding.saveButton.setBackgroundColor( android.graphics.Color.parseColor("#ff5a5a"))
            binding.returnCheckBox.text = "Purchase Return ?"
            binding.accountInput.hint = "To"
            binding.rootLayout.setBackgroundColor( Color.parseColor("#FFEBEE"))
        } else {
            binding.accountInput.hint = "From"
        }
        // Listeners are attached last, after viewModel exists, because onClick reads
        // viewModel.count and viewModel.items.
        binding.dateInput.setOnClickListener(this)
        binding.accountInput.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)
    }
}
