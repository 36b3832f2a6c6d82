/*
 * Shows a date-filtered list of ledger entries with credit and debit totals, and lets the user
 * narrow it by type, group, customer or search text and export it as PDF or CSV. onCreate must run
 * first: it builds the DateRangeViewModel, seeds its type ids and date range from preferences, and
 * observes its totals and entries. Dates and type ids come back from the filter sheet through
 * onSelected and onEntry. Group and customer choices replace the adapter's items and recompute the
 * totals shown in the binding. Exports create a file, wrap it in a FileProvider content URI and
 * run an ExportShareAction on a new thread, while onActivityResult handles request codes 1 and 2.
 */
package com.pelrerel.easyaccountskt.view

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.messages.DispatchHandler
import app.fragments.CustomerListFragment
import app.fragments.GroupSelectedListener
import app.fragments.GroupsListFragment
import app.fragments.EntryListener
import app.fragments.IndexListener
import app.fragments.ItemListener
import app.fragments.SelectionListener
import app.fragments.TransactionFilterFragment
import app.callbacks.PdfReports
import app.callbacks2.ExportShareAction
import app.callbacks2.FunctionObserver
import app.callbacks2.ListChangeObserver
import app.callbacks2.OpeningBalanceCallback
import app.dispatch.MultiHandler
import app.ledger.TransactionDto
import app.observers.ViewUpdater
import app.prefs.ActivityCallbacks
import app.backup.AppHelper
import androidx.recyclerview.widget.DividerItemDecoration
import app.network.TaskDispatcher
import app.ui.binding.ActivityTransactionsBinding
import app.viewmodel.DateFilteredLiveDataLoader
import app.viewmodel.DateRangeViewModel
import adapter.TransactionAdapter3
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AllTransactionsActivity : AppCompatActivity(),
    SelectionListener,
    EntryListener,
    IndexListener,
    ItemListener,
    GroupSelectedListener {

    /**
     * Both lateinit properties are assigned only in onCreate, so any listener callback that reads
     * them before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTransactionsBinding
    lateinit var viewModel: DateRangeViewModel

    /**
     * Null until onCreate creates it; every later use goes through a safe call, so item updates
     * before then are silently dropped.
     */
    var adapter: TransactionAdapter3? = null
    /**
     * Built when the activity object is constructed and bound to the main looper, so its messages
     * run on the UI thread.
     */
    val handler = DispatchHandler(this, Looper.getMainLooper(), 2)

    /**
     * Takes the result of the filter sheet. The end date is written before the start date, and
     * selectedIds is cleared and refilled so it holds exactly the Int elements of types; any
     * non-Int element is dropped.
     */
    override fun onSelected(startDate: String, endDate: String, types: ArrayList<*>) {
        with(viewModel) {
            this.endDate.value = endDate
            selectedIds.clear()
            selectedIds.addAll(types.filterIsInstance<Int>())
            this.startDate.value = startDate
        }
    }

    override fun onIndexSelected(index: Int) {
    }

    /**
     * monthOfYear is zero-based, so it is shifted by one before formatting. For example, day 5
     * with month index 0 gives "5/1/<year>" with no zero padding; SimpleDateFormat still parses
     * this with "dd/MM/yyyy". tagForId picks the field: "startDate" sets the start, and any other
     * tag sets the end. The sheet is then reopened so it shows the new date.
     */
    override fun onEntry(year: Int, monthOfYear: Int, dayOfMonth: Int, tagForId: String) {
        val month = monthOfYear + 1
        if (tagForId == "startDate") {
            viewModel.startDate.value = "$dayOfMonth/$month/$year"
        } else {
            viewModel.endDate.value = "$dayOfMonth/$month/$year"
        }
        openFilterSheet()
    }

    override fun onItemSelected(id: Int, selectedPosition: Int, selectedItem: String?) {
        Toast.makeText(this, selectedItem, Toast.LENGTH_SHORT).show()
        // Id 0 restores the full entry list, and any other id runs a search by the selected name.
        // If entries has not loaded, the method returns after the toast and nothing else changes.
        if (id == 0) {
            val list = viewModel.entries?.value ?: return
            adapter?.items = list

            // Sums only type 1 amounts as credit. A whole sum such as 1500.0 passes the round-trip
            // check and is formatted with locale grouping, for example "1,500". A fractional sum
            // such as 12.5 becomes "12.50" with no grouping. A sum beyond the Long range saturates
            // in toLong, fails the check and also takes the two-decimal path.
            val totalCredit2 = list.filter { it.type == 1 }.sumOf { it.amount }
            val tcs2 = if (totalCredit2 == totalCredit2.toLong().toDouble())
                try {
                    NumberFormat.getNumberInstance().format(totalCredit2)
                } catch (e: Exception) {
                    String.format("%d", totalCredit2.toLong())
                }
            else String.format("%.2f", totalCredit2)
            binding.creditTotal.text = tcs2

            // Same formatting as the credit total, applied to type 2 amounts.
            val totalDebit2 = list.filter { it.type == 2 }.sumOf { it.amount }
            val tds2 = if (totalDebit2 == totalDebit2.toLong().toDouble())
                try {
                    NumberFormat.getNumberInstance().format(totalDebit2)
                } catch (e: Exception) {
                    String.format("%d", totalDebit2.toLong())
                }
            else String.format("%.2f", totalDebit2)
            binding.debitTotal.text = tds2

        } else {
            // The query is stored on the view model, so the PDF written in onActivityResult can
            // include the search text.
            viewModel.query = selectedItem.toString()
            val custList = ArrayList<TransactionDto>()

            // The start date must be in dd/MM/yyyy form, because the loader receives the parsed
            // Date together with the selected id.
            val startDate = viewModel.startDate.value.toString()
            val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                .parse(startDate)!!

            val repository = DateFilteredLiveDataLoader(viewModel, id, date, null)

            // The loader runs in the view model's scope, so it outlives this activity's lifecycle.
            // Its results reach the screen through the summaries LiveData observed just below, and
            // the OpeningBalanceCallback receives the empty custList to fill along with the
            // selected name and id.
            viewModel.viewModelScope.launch { repository.invokeSuspend(Unit) }
            viewModel.summaries?.observe(
                this,
                FunctionObserver(
                    OpeningBalanceCallback(
                        custList, selectedItem, this,
                        id
                    ) as (Any?) -> Unit, 1
                )
            )
        }
    }

    // ── Options menu ─────────────────────────────────────────────────────────────

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Builds the menu from the current view-model state each time the framework asks for it.
        menuInflater.inflate(R.menu.menu_all_transactions, menu)

        val searchView = menu?.findItem(R.id.action_search)
            ?.actionView as SearchView
        searchView.queryHint = "Type here to search"

        // The groups item is hidden only when totals have loaded and are empty. While totals are
        // still null it stays visible.
        val totals = viewModel.totals?.value
        if (totals != null && totals.isEmpty()) {
            menu?.findItem(R.id.action_groups)?.isVisible = false
        } else {
            menu?.findItem(R.id.action_groups)?.isVisible = true
        }

        // Closing the search view and typing into it are handled by separate callback objects that
        // are both given this activity.
        searchView.setOnCloseListener(
            TaskDispatcher(this, 27)
        )
        searchView.setOnQueryTextListener(
            ActivityCallbacks(this)
        )
        return true
    }

    /**
     * Only the PDF branch returns true directly. Every other branch falls through to the
     * superclass call at the end.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.action_entries -> {
                // Exports only when entries has loaded and is non-empty; otherwise it shows the
                // "No Data to Export!!" snackbar.
                val list = viewModel.entries?.value
                if (!list.isNullOrEmpty()) {
                    val snackbar = Snackbar.make(
                        findViewById(android.R.id.content),
                        "Exporting PDF", Snackbar.LENGTH_LONG
                    )
                    snackbar.show()
                    AppHelper.logAnalyticsEvent("allEntriesPdfCreated")

                    try {
                        // The timestamp goes into the temp-file prefix. createTempFile adds its
                        // own unique digits before ".pdf", so repeated exports in the same second
                        // still get distinct files in the external cache directory.
                        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                            .format(Date())
                        val storageDir = externalCacheDir
                        val tempFile = File.createTempFile(
                            "PDF_${timeStamp}_", ".pdf", storageDir
                        )
                        if (tempFile != null) {
                            tempFile.absolutePath
                            // The file is shared through a content URI from the FileProvider
                            // authority in resources, not through a file path. The provider's
                            // configured paths must therefore cover the external cache directory.
                            val fileUri = FileProvider.getUriForFile(
                                this,
                                resources.getString(R.string.authority_applist),
                                tempFile
                            )
                            // Mode 1 marks the PDF export. The work runs on a new plain thread, so
                            // the menu callback returns at once and the snackbar stays responsive.
                            val action = ExportShareAction(
                                this, fileUri,
                                1
                            )
                            val helper =
                                Thread(action)
                            helper.start()
                        }
                    } catch (e: IOException) {
                        // The export is skipped if the temporary file cannot be created
                        Toast.makeText(this, "Could not export PDF", Toast.LENGTH_LONG).show()
                    }
                } else {
                    val snackbar = Snackbar.make(
                        findViewById(android.R.id.content),
                        "No Data to Export!!", Snackbar.LENGTH_LONG
                    )
                    snackbar.show()
                }
                return true
            }

            R.id.action_filter -> {
                openFilterSheet()
            }

            R.id.menuCreateEexcel -> {
                // The CSV branch follows the same steps as the PDF branch, but
                // AppHelper.createCsvFile creates the file and ExportShareAction runs with mode 2.
                val list = viewModel.entries?.value
                if (!list.isNullOrEmpty()) {
                    val snackbar = Snackbar.make(
                        findViewById(android.R.id.content),
                        "Exporting CSV", Snackbar.LENGTH_LONG
                    )
                    snackbar.show()
                    AppHelper.logAnalyticsEvent("allEntriesExcelCreated")
                    try {
                        val tempFile = AppHelper.createCsvFile(this, "")
                        tempFile?.absolutePath
                        if (tempFile != null) {
                            val fileUri = FileProvider.getUriForFile(
                                this,
                                resources.getString(R.string.authority_applist),
                                tempFile
                            )
                            val action = ExportShareAction(
                                this, fileUri,
                                2
                            )
                            val helper =
                                Thread(action)
                            helper.start()
                        }
                    } catch (e: IOException) {
                        // The export is skipped if the file cannot be created
                        Toast.makeText(this, "Could not export CSV", Toast.LENGTH_LONG).show()
                    }
                } else {
                    val snackbar = Snackbar.make(
                        findViewById(android.R.id.content),
                        "No Data to Export!!", Snackbar.LENGTH_LONG
                    )
                    snackbar.show()
                }
            }

            // Opens the customer list sheet with fixed arguments. Its choice comes back through
            // the listener methods this activity implements.
            R.id.action_customer -> {
                val fm = supportFragmentManager
                val sheet = CustomerListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("list_option", 4)
                        putString("location", "0")
                        putInt("localIdentifier", 0)
                    }
                }
                sheet.show(fm, "bottomSheet")
            }

            R.id.action_groups -> {
                val fm = supportFragmentManager
                GroupsListFragment().show(fm, "bottomSheet")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // ── Activity result ───────────────────────────────────────────────────────────

    override fun onActivityResult(requestCode: Int, resultCode: Int, returnIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, returnIntent)

        // Request 1 writes a PDF report into the document URI the user picked. The URI is opened
        // in "w" mode, and use closes both the stream and the file descriptor even if writing
        // fails.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (returnIntent != null) {
                val uri = returnIntent.data
                if (uri != null) {
                    try {
                        val pfd = contentResolver.openFileDescriptor(uri, "w")
                        if (pfd != null) {
                            pfd.use {
                                FileOutputStream(pfd.fileDescriptor).use { out ->
                                    PdfReports.writeCustomReport(
                                        out,
                                        adapter?.items as List<TransactionDto>?,
                                        viewModel.startDate.value.toString(),
                                        viewModel.endDate.value.toString(),
                                        viewModel.query
                                    )
                                    // After writing, the same URI is offered through ACTION_SEND
                                    // with the PDF MIME type so the user can pick an app to share
                                    // it.
                                    val shareIntent = Intent()
                                    shareIntent.action = Intent.ACTION_SEND
                                    shareIntent.type = "application/pdf"
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                                    startActivity(shareIntent)
                                }
                            }
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK && returnIntent != null) {
            val uri = returnIntent.data
            if (uri != null) {
                try {
                    val action = ExportShareAction(
                        this, uri,
                        0
                    )
                    val helper = Thread(action)
                    helper.start()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    // ── Group filter ──────────────────────────────────────────────────────────────

    /**
     * Creditors (-1), Debtors (-2) and Nil Balance (0) select the entries of the accounts in credit,
     * in debit and at zero, as the group summary does; any other id, the entries of that group.
     */
    fun selectGroup(groupId: Int) {
        // Groups -1, -2 and 0 read a balances flow from the repository, and the first emission is
        // collected in lifecycleScope. Any other id returns at once through the synchronous
        // filterByGroup path, which works because both sides are Unit.
        val balances = when (groupId) {
            -1 -> viewModel.repository.getPositiveCustomerBalances()
            -2 -> viewModel.repository.getNegativeCustomerBalances()
            0 -> viewModel.repository.getZeroCustomerBalances()
            else -> return filterByGroup(groupId)
        }
        lifecycleScope.launch { filterByGroup(groupId, balances.first().map { it.customerId }) }
    }

    /**
     * Explicit accountIds take precedence. Without them, the ids come from totals rows whose
     * groupId matches. Ids may be null, and an entry is kept only if its customerId is among them.
     */
    fun filterByGroup(groupId: Int, accountIds: List<Int?>? = null) {
        val mappings = viewModel.totals?.value
        val accountIdList = accountIds ?: mappings
            ?.filter { it.groupId == groupId }
            ?.mapTo(ArrayList()) { it.accountId }

        // When totals are not loaded yet, accountIdList is null and nothing is filtered.
        val filtered = accountIdList?.let { ids ->
            viewModel.entries?.value
                ?.filter { it.customerId in ids }
                ?.toList()
        }

        // A null result leaves the list and totals unchanged. An empty id list gives an empty list
        // with totals of "0".
        if (filtered != null) {
            adapter?.items = filtered

            // Uses the same formatting rules as onItemSelected, so the totals look the same
            // whichever filter produced the list.
            val totalCredit2 = filtered.filter { it.type == 1 }.sumOf { it.amount }
            val tcs2 = if (totalCredit2 == totalCredit2.toLong().toDouble())
                try {
                    NumberFormat.getNumberInstance().format(totalCredit2)
                } catch (e: Exception) {
                    String.format("%d", totalCredit2.toLong())
                }
            else String.format("%.2f", totalCredit2)
            binding.creditTotal.text = tcs2

            val totalDebit2 = filtered.filter { it.type == 2 }.sumOf { it.amount }
            val tds2 = if (totalDebit2 == totalDebit2.toLong().toDouble())
                try {
                    NumberFormat.getNumberInstance().format(totalDebit2)
                } catch (e: Exception) {
                    String.format("%d", totalDebit2.toLong())
                }
            else String.format("%.2f", totalDebit2)
            binding.debitTotal.text = tds2
        }
    }

    // ── onCreate ──────────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is applied to the theme before super.onCreate and before the content view is
        // inflated, so the inflated views use it.
        theme.applyStyle(2132017540, false)
        super.onCreate(savedInstanceState)
        // The binding gets this activity as its lifecycle owner, so LiveData bound in the layout
        // updates only while the activity is active.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transactions)
        binding.lifecycleOwner = this

        window.statusBarColor = resources.getColor(R.color.blueDark, theme)

        supportActionBar?.setBackgroundDrawable(ColorDrawable(getColor(2131100492)))
        supportActionBar?.show()

        binding.creditLabel.text = AppHelper.getCreditLabel()
        binding.debitLabel.text = AppHelper.getDebitLabel()

        // Banner ad
        val isPrime = AppHelper.getAppPreferences()
            .getBoolean("isPrimeUser", false)
        // The banner loads only when the stored prime flag is false, premiumState is not true, the
        // account limit is exceeded and MyApp.isConfigActive is set. In every other case the ad
        // view is removed from layout with GONE.
        if (!isPrime &&
            MyApp.premiumState.value != true &&
            AppHelper.hasExceededAccountLimit(this)
        ) {
            if (MyApp.isConfigActive) {
                val adRequest = AdRequest.Builder().build()
                binding.adView.loadAd(adRequest)
            } else {
                binding.adView.visibility = View.GONE
            }
        } else {
            binding.adView.visibility = View.GONE
        }

        // ViewModel
        val callbacks = ActivityCallbacks(application)
        // The view model is obtained through MultiHandler as a factory holding the callbacks, not
        // constructed directly.
        val factory = MultiHandler(this, callbacks)
        viewModel = factory.getViewModel(DateRangeViewModel::class.java)

        with(viewModel) {
            // Type ids 1 to 4 are selected by default. onSelected later replaces them with the
            // sheet's choice.
            with(selectedIds) {
                add(1); add(2); add(3); add(4)
            }
            val prefs = AppHelper.getAppPreferences()
            // postValue applies the dates later on the main thread, so reading startDate.value or
            // endDate.value later in this method may still return the previous values.
            val endVal = prefs.getString("fy_end_date", "31/12/9999").toString()
            this.endDate.postValue(endVal)
            val startVal = prefs.getString("fy_start_date", "01/01/2022").toString()
            this.startDate.postValue(startVal)
        }

        // Totals are observed before entries so group filtering and the groups menu item have data
        // to use.
        viewModel.totals?.observe(this, ListChangeObserver())

        adapter = TransactionAdapter3(MultiHandler(this, 29))
        binding.recyclerView.adapter = adapter

        viewModel.entries?.observe(
            this,
            FunctionObserver(ViewUpdater(this, 4), 1)
        )

        // Debits are highlighted only when the stored colour scheme equals "red_green_color",
        // which is also the default when nothing is stored.
        val colorList = AppHelper.getAppPreferences().getString("color_coding_list", "red_green_color")!!
        adapter?.highlightDebits = colorList == "red_green_color"
        adapter?.notifyDataSetChanged()

        // Each display preference is copied to the adapter and followed by a full rebind.
        adapter?.compactLines = AppHelper.getAppPreferences().getBoolean("single_line_comments", false)
        adapter?.notifyDataSetChanged()

        adapter?.textSize = AppHelper.getAppPreferences().getString("font_size", "small").toString()
        adapter?.notifyDataSetChanged()

        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    // ── Helpers ───────────────────────────────────────────────────────────────────

    fun openFilterSheet() {
        val fm = supportFragmentManager
        val vm = viewModel
        val sdate = vm.startDate.value
        val edate = vm.endDate.value
        // The selected ids are copied into a new list, so the sheet receives a snapshot that later
        // changes to the view model do not alter.
        val list = ArrayList<Int>(vm.selectedIds)

        val bundle = Bundle().apply {
            putString("startDate", sdate)
            putString("endDate", edate)
            putIntegerArrayList("types", list)
            // The sheet always opens with financialYear set to false.
            putBoolean("financialYear", false)
        }
        val sheet = TransactionFilterFragment().apply { arguments = bundle }
        sheet.show(fm, "bottomSheet")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
