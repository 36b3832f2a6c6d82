/*
 * Runs an invoice builder screen. Items entered through bottom-sheet fragments come back through
 * updateItem, which rebuilds the adapter list, mirrors it into the CustomerViewModel and
 * recomputes the amount, tax and payable labels in updateTotals. The item list lives on the view
 * model, and onCreate hands it to a fresh adapter that it also stores there. The options menu does
 * the rest: editing the header, dropping selected rows, and printing. Printing picks the document
 * type from the radio buttons, stores a new invoice as Gson JSON on an IO coroutine and starts a
 * PDF export thread. A "from" extra of Inventory hides the title rows and swaps the save action
 * for recents.
 */
package com.pelrerel.easyaccountskt.view

import adapter.SectionedListAdapter
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.backup.AppHelper
import app.callbacks.CallbackRouter
import app.callbacks2.InvoiceTypeClickListener
import app.callbacks2.MultiListener
import app.callbacks2.MultiTargetListener
import app.callbacks2.PdfExportTask
import app.fragments.InvoiceHeaderFragment
import app.fragments.AddInvoiceItemFragment
import app.fragments.InvoiceDraftListener
import app.fragments.InvoiceItemListener
import app.fragments.InvoiceSheetListener
import app.fragments.InvoiceTaxSettingsFragment
import app.fragments.InvoiceTotalsListener
import app.fragments.RecentInvoicesFragment
import app.ledger.InvoiceDto
import app.ledger.InvoiceHeaderDto
import app.ledger.InvoiceItemDto
import app.ledger.model.Invoices
import app.messages.DispatchHandler
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.binding.SettingsBase
import app.viewmodel.CustomerViewModel
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.android.gms.ads.AdRequest
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InvoiceCalculatorActivity : AppCompatActivity(), View.OnClickListener, InvoiceSheetListener, InvoiceItemListener, InvoiceTotalsListener, InvoiceDraftListener{
    lateinit var binding : SettingsBase
    lateinit var viewModel : CustomerViewModel
    /**
     * Header for the current invoice, read but not assigned in this class; while null, save opens
     * the header sheet with blank fields and print stores a null header in InvoiceDto.
     */
    var invoice : InvoiceHeaderDto? = null
    var counter = 0
    val handler = DispatchHandler(this, Looper.getMainLooper(), 4)
    /**
     * Source screen taken from the "from" extra; only the value Inventory changes the layout and
     * the menu.
     */
    var from = ""
    /**
     * Label for the document type; print overwrites it from whichever radio button is checked and
     * keeps the old value if none is.
     */
    @JvmField var invoiceType = "Invoice"
    /**
     * When true, print also saves the invoice as a new Invoices row before exporting; when false
     * it only exports.
     */
    var isNewInvoice = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Any successful result that carries a data URI starts a PdfExportTask in mode 0 on a
        // background thread; results without a URI are ignored.
        if (resultCode == RESULT_OK && intent != null) {
            val uri: Uri? = intent.data
            uri?.let {
                try {
                    Thread(PdfExportTask(0, this, uri)).start()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
    override fun onClick(v: View) {
        if (v == binding.fab) {
            // Item and index are cleared so the sheet starts empty; updateItem treats a null index
            // as an append to the end of the list.
            val addInvoiceItemFragment = AddInvoiceItemFragment()
            addInvoiceItemFragment.item = null
            addInvoiceItemFragment.index = null
            addInvoiceItemFragment.show(supportFragmentManager, "bottomSheet")
        }
        else if(v == binding.extendedFab){
            // The tax settings sheet is given empty param1 and param2 arguments.
            val addInvoiceFragment = InvoiceTaxSettingsFragment()
            val bundle = Bundle()
            bundle.putString("param1", "")
            bundle.putString("param2", "")
            addInvoiceFragment.arguments = bundle
            addInvoiceFragment.show(supportFragmentManager, "bottomSheet")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is applied before super.onCreate so it is in place when the layout is inflated
        // below.
        this.theme.applyStyle(2132017540, false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.settings)
        binding.lifecycleOwner = this
        window.statusBarColor = getResources().getColor(R.color.darkBlue, this.getTheme()) // Set the desired color
        val actionBar = supportActionBar
        if (actionBar != null) {
            val backgroundColor = getColor(R.color.white)
            val drawable = ColorDrawable(backgroundColor)
            actionBar.setBackgroundDrawable(drawable)
        }
        actionBar?.show()
        actionBar?.setElevation(0F)
        // A missing extra becomes the string "null" through toString, not an empty string, so it
        // never matches Inventory.
        from = (getIntent().getStringExtra("from") as String?).toString()
        getIntent().getStringExtra("type")
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(CustomerViewModel::class.java)
        val isPrimeUser: Boolean? = MyApp.premiumState.value
        // Ads load only for a user who is marked prime neither in preferences nor in premiumState,
        // who has passed the account limit, and only while config is active; every other case
        // hides the ad view.
        if (!AppHelper.getAppPreferences().getBoolean("isPrimeUser", false) && isPrimeUser != true &&AppHelper.hasExceededAccountLimit(this)){
            if (MyApp.isConfigActive){
                binding.adView.loadAd(AdRequest.Builder().build())
            }
            else binding.adView.visibility = View.GONE
        }
        else binding.adView.visibility = View.GONE
        // The adapter is stored on the view model and filled from viewModel.items, so items kept
        // there reappear in the list when the activity is recreated.
        viewModel.adapter = SectionedListAdapter(CallbackRouter(this, 9), MultiTargetListener(this))

        binding.recyclerView.adapter = viewModel.adapter
        viewModel.adapter.items = viewModel.items
        viewModel.adapter.notifyDataSetChanged()

        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        if (from == "Inventory") {
            binding.titleFirst.visibility = View.GONE
            binding.titleSecond.visibility = View.GONE
            binding.titleThird.visibility = View.GONE
        }

        binding.fab.setOnClickListener(this)
        binding.extendedFab.setOnClickListener(this)
        binding.radioSecond.setOnClickListener(InvoiceTypeClickListener(this, 0))
        binding.radioFirst.setOnClickListener(InvoiceTypeClickListener(this, 1))
        binding.radioThird.setOnClickListener(InvoiceTypeClickListener(this, 2))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_invoice, menu)

        // Inventory mode shows the recents action and hides save.
        if (from == "Inventory") {
            menu?.findItem(R.id.action_recents)?.setVisible(true)
            menu?.findItem(R.id.action_save)?.setVisible(false)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            var partyName = ""
            var phone = ""
            var address = ""
            // Without a header, the sheet opens with empty party, phone and address fields.
            if (invoice != null) {
                partyName = invoice!!.customerName
                phone = invoice!!.date
                address = invoice!!.invoiceNumber
            }
            val addInvoiceFragment = InvoiceHeaderFragment()
            addInvoiceFragment.partyName = partyName
            addInvoiceFragment.phone = phone
            addInvoiceFragment.address = address
            addInvoiceFragment.numberLabel = invoiceType
            addInvoiceFragment.show(supportFragmentManager, "bottomSheet")
        }
        else if (item.itemId == R.id.action_zero) {
            // Keeps rows whose selected flag is false or null and drops only those set to true;
            // the result is written to both the adapter and the view model so the two stay in
            // step.
            val filteredList = (viewModel.adapter.items as Iterable<*>).filter { element ->
                (element as InvoiceItemDto).selected != true
            }
            val updatedItems = filteredList.toList()

            // Assign the updated items back to adapter.items
            viewModel.adapter.items = updatedItems
            viewModel.items = updatedItems as List<InvoiceItemDto>

            // Now call notifyDataSetChanged()
            viewModel.adapter.notifyDataSetChanged()
            updateTotals()
        } else if (item.itemId == R.id.action_recents) {
            RecentInvoicesFragment().show(supportFragmentManager, "bottomSheet")
        } else if (item.itemId == R.id.action_print) {
            // An empty list only shows a toast and skips both saving and export.
            if (viewModel.items.isEmpty()){
                Toast.makeText(this, "No data", Toast.LENGTH_SHORT).show()
                return super.onOptionsItemSelected(item)
            }
            invoiceType = if (binding.radioSecond.isChecked) "Invoice"
            else if (binding.radioFirst.isChecked) "Estimate"
            else if (binding.radioThird.isChecked) "Order"
            else invoiceType

            // The save runs on an IO coroutine while the export thread starts right away, so the
            // two are not ordered against each other.
            if (isNewInvoice) {
                val invoiceDto = InvoiceDto(
                    invoice,
                    viewModel.items,
                    viewModel.total,
                    viewModel.currentPage,
                    invoiceType
                )

                // The whole InvoiceDto, with header, items, tax percentage, page and type, is
                // stored as one JSON string in the Invoices row.
                val json = Gson().toJson(invoiceDto)
                val invoices = Invoices(
                    null,
                    json,
                    0,
                    System.currentTimeMillis(),
                    0
                )

                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.saveFirmSetting(invoices)
                }
            }

            AppHelper.logAnalyticsEvent("invoiceCreated")

            try {
                val time = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                // createTempFile adds a unique part after the PDF_yyyyMMdd_HHmmss_ prefix, so two
                // exports in the same second still get separate files.
                val pdfFile = File.createTempFile("PDF_${time}_", ".pdf", externalCacheDir)
                pdfFile?.getAbsolutePath()
                if (pdfFile != null) {
                    // The file is shared as a content URI under the app's FileProvider authority
                    // and handed to a PdfExportTask in mode 1.
                    val uri = FileProvider.getUriForFile(this, resources.getString(R.string.file_provider_authority), pdfFile)
                    val pdfExportThread = Thread(
                        PdfExportTask(1, this, uri),
                    )
                    pdfExportThread.start()
                }

            } catch (e: IOException) {
                Toast.makeText(this, "Could not export PDF", Toast.LENGTH_LONG).show()
            }
        }
        else if (item.itemId == R.id.action_cancel) {
            // Finishing and restarting with the same intent gives a fresh activity with a new view
            // model, which clears the items and totals while keeping the from extra.
            val intent = getIntent()
            finish()
            startActivity(intent)
        }
        else if (item.itemId == R.id.action_delete) {
            // This branch only asks for confirmation; any deletion goes through the dialog's
            // listener.
            AppHelper.buildTwoButtonDialog(
                "Please Confirm!!",
                "Do you want to delete this invoice?",
                "Yes",
                "Cancel",
                this,
                MultiListener(this, 3)
            ).show()
        }
        // Every branch, handled or not, still returns the superclass result.
        return super.onOptionsItemSelected(item)
    }

    /**
     * viewModel.total is a tax percentage. On page 2 item amounts include tax. Before the Math.round
     * steps, amount 118 at 18 gives 100 without tax, 18 tax and 118 total. On other pages, amount
     * 100 at 18 gives a total of 118 and 18 tax.
     */
    fun updateTotals() {
        // Sums the amount of every adapter row; an empty list gives 0, and all three labels then
        // show 0.0.
        val amount = (viewModel.adapter.items as Iterable<InvoiceItemDto>)
            .map { it.amount }
            .sum()

        var amountWithoutTax = amount
        var tax = 0.0
        var total = 0.0

        if (viewModel.currentPage == 2) {
            // Item amounts already include tax: split the tax part out
            amountWithoutTax = Math.round(amount * 100.0 / (viewModel.total + 100.0) * 100.0) / 100.0
            // Tax is the rounded difference between the gross and net amounts; for example, 105 at
            // 5 gives 105 * 100 / 105 = 100.0 without tax and 5.0 tax.
            tax = Math.round((amount - amountWithoutTax) * 100.0) / 100.0
            total = String.format(Locale.US, "%.2f", amount).toDouble()
        } else {
            amountWithoutTax = String.format(Locale.US, "%.2f", amount).toDouble()
            // Amount and tax are rounded to cents separately before they are added; for example,
            // 50 at 5 gives 50.0 plus 2.5, a total of 52.5, and tax is then recovered as 52.5 -
            // 50.0 = 2.5.
            total = Math.round(amount * 100.0) / 100.0 + Math.round(amount * viewModel.total / 100.0 * 100.0) / 100.0
            tax = total - amountWithoutTax
        }

        binding.titleFourth.text = "Amount -> " + amountWithoutTax
        binding.titleSixth.text = "Tax -> " + tax
        binding.titleFifth.text = "Net Payable -> " + total
    }

    override fun updateItem(invoiceItem: InvoiceItemDto?, index: Int?) {
        // A new list is built rather than changing the adapter's list in place, and that same list
        // is then given to the view model.
        val mutableList = ArrayList<Any?>().apply {
            addAll(viewModel.adapter.items as Collection<InvoiceItemDto>)
        }

        if (index == null) {
            // A null index appends the item; any other index must lie within the list and replaces
            // the row there, since removeAt throws otherwise.
            mutableList.add(invoiceItem)
        } else {
            mutableList.removeAt(index)
            mutableList.add(index, invoiceItem)
        }

        viewModel.adapter.apply {
            items = mutableList
             notifyDataSetChanged()
        }

        viewModel.items = mutableList as List<InvoiceItemDto>
        updateTotals()
    }
}
