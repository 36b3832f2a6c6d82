/*
 * Shows one account's statement and handles the work done on it: filtering by date range and entry
 * type, an interest view, favourite pinning, editing or deleting selected entries, and PDF, CSV
 * and SMS sharing. onCreate reads preferences and intent extras, then seeds ReportFilterViewModel
 * with the account id, the four entry types and the financial-year range, and starts the loaders.
 * finishOnCreate then attaches the observers and click handlers. The view model holds the shared
 * state: fromDateState, toDateState and types describe the filter, and dateOptions holds the
 * selected entry ids that the edit, delete, interest and currency actions read. Bottom sheets
 * report back through the listener methods this class implements, and isMonthlyView and
 * isInterestView decide which list every export hands to a Runnable on a new background Thread.
 */
package com.pelrerel.easyaccountskt.view

import androidx.lifecycle.ViewModelProvider
import adapter.InterestAdapter
import adapter.TransactionAdapter
import adapter.MultiTypeAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.AccountDeleteCallback
import app.callbacks2.MenuActionCallback
import app.prefs.ActivityCallbacks
import app.callbacks2.BalanceObserver
import app.callbacks2.SharePdfTask
import app.callbacks2.ExportPdfTask
import app.callbacks2.FileShareTask
import app.callbacks2.FunctionObserver
import app.callbacks2.Main2Observer
import app.callbacks2.MainActivityRunnable
import app.callbacks2.MainErrorHandler
import listeners.click.txtTotal
import app.callbacks2.MainMenuActionListener
import app.callbacks2.ShareExportTask
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.android.material.snackbar.Snackbar
import listeners.InterestItemListener
import app.ui.binding.ContentBindingBase
import app.fragments.InterestCalculationParametersFragment
import app.fragments.AccountMonthListFragment
import app.fragments.MsgDialogFragment
import app.fragments.AmountListener
import fragments.ColorPickerSheet
import app.fragments.DeleteGroupConfirmationSheet
import app.fragments.EntryListener
import app.fragments.FragmentManagerHolder
import app.fragments.ItemDetailFragment
import app.fragments.ItemListener
import app.fragments.IndexListener
import app.fragments.ProgressListener
import app.fragments.SelectedCurrenciesFragment
import app.fragments.SelectionListener
import app.fragments.TabSelectListener
import app.fragments.TextConsumer
import app.fragments.ToggleListener
import app.fragments.TransactionFilterFragment
import com.google.android.gms.ads.AdRequest
import app.messages.DispatchHandler
import app.backup.AppHelper
import app.backup.PagerOffsetTransformer
import app.backup.SpacingItemDecoration
import app.callbacks2.TransactionSelectionCallback
import androidx.recyclerview.widget.DividerItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.TaskDispatcher
import app.ledger.model.CustomerTransaction
import app.ledger.model.EntryCurrencyMapping
import app.ledger.model.PinnedAccount
import pager.PositionListener
import app.viewmodel.CustomerCurrenciesLoader
import app.viewmodel.DeleteByIdJob
import app.viewmodel.DeleteByIdStatementJob
import app.viewmodel.PinnedAccountsLoader
import app.viewmodel.ReportFilterViewModel
import app.viewmodel.SaveAllTransactionsJob
import app.viewmodel.SaveTransactionJob
import app.viewmodel.SaveTransactionJob2
import app.viewmodel.SummaryLiveDataLoader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The activity itself is the listener for every bound view click and for the date, filter,
 * confirmation, interest and progress callbacks, so each of those arrives as a method call on this
 * class.
 */
class Main2Activity  : AppCompatActivity(), View.OnClickListener, ToggleListener, SelectionListener, TextConsumer,
    EntryListener, AmountListener, IndexListener, ProgressListener {
    /**
     * Totals that CSV and share exports use in place of the view model's firmLiveData and
     * periodLiveData values while the monthly pager is shown.
     */
    var totalBalance = 0.0
    var totalDebit = 0.0
    /**
     * Opening balance that exports use in monthly view instead of viewModel.openingBalance.
     */
    var openingBalanceAmount = 0.0

    /**
     * Chooses what the favourite button does: true removes the pin, false saves a new one.
     */
    var isFavourite = false
    /**
     * Tracks whether the header and header bottom views are shown; the full-screen button flips it
     * and stores the new value in the "headerVisible" preference.
     */
    var isHeaderVisible = true

    /**
     * True while showInterestResult has put an InterestAdapter on the list, which makes
     * exportExcel and exportPdf read that adapter's items.
     */
    var isInterestView = false

    /**
     * Bound to the main looper, so the messages it handles run on the UI thread.
     */
    val uiHandler = DispatchHandler(this, Looper.getMainLooper(), 5)

    lateinit var binding: ContentBindingBase
    lateinit var viewModel: ReportFilterViewModel

    /**
     * Adapter of the plain list; it stays null when the monthly pager is used, so the preference
     * updates in finishOnCreate skip it.
     */
    var transactionAdapter: TransactionAdapter? = null
    /**
     * Adapter of the month pager, created only in monthly view.
     */
    var monthListAdapter: MultiTypeAdapter? = null

    /**
     * Reset to zero when the selected entries are processed through the "transaction"
     * confirmation.
     */
    var selectedTotal = 0.00
    @JvmField var optionsMenu: Menu? = null

    /**
     * Loaded from the "monthly_view_account" preference; it picks the pager or the list layout,
     * hides search and the date filter in the menu, and makes exports read transactionItems.
     */
    var isMonthlyView = false

    /**
     * Text from the "Message" extra, or empty when the extra is absent, placed between the name
     * and the total in the confirmation SMS.
     */
    var msgValue = ""

    /**
     * Entries of the monthly view, which exports read in place of adapter items.
     */
    var transactionItems: List<CustomerTransaction>? = emptyList()

    /**
     * Holds the "color_coding_list" preference. "red_green_color" turns on colorByType in the
     * adapter, "custom_color" observes viewModel.colorRules and shows the color chooser menu item,
     * and any other value leaves both off.
     */
    var colorCoding = "no_color"

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The style is applied before super.onCreate so that views inflated afterwards see it;
        // with force false, attributes the theme already defines are kept.
        this.theme.applyStyle(R.style.Theme_PelreRelKt_Toolbar_AccentColorCyan,false)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main2)
        // Lets layout expressions bound to LiveData update with this activity's lifecycle.
        binding.lifecycleOwner = this

        this.window.statusBarColor = resources.getColor(R.color.colorhidden_light_blue, this.theme)


        if (!isMonthlyView){
            // Ads are considered only when the user is not marked prime in preferences, is not
            // premium in MyApp.premiumState, and AppHelper.shouldShowAds agrees; every other path
            // hides the ad view.
            if (!AppHelper.getAppPreferences().getBoolean("isPrimeUser",false) && MyApp.premiumState.value != true && AppHelper.shouldShowAds(this)){
                if (MyApp.isAdEnabled){
                    val adRequest = AdRequest.Builder().build()
                    binding.adView.loadAd(adRequest)
                    // The interstitial is shown only after the banner request is issued, and only
                    // when AppHelper reports one is due.
                    if (AppHelper.isInterstitialDue(this)) {
                        AppHelper.showInterstitial(this)
                    }
                }else{
                    binding.adView.visibility = View.GONE
                }
            }else{
                binding.adView.visibility = View.GONE
            }
        } else {
            binding.adView.visibility = View.GONE
        }
        // Paints the action bar with the same color used for the status bar and removes its
        // elevation shadow.
        supportActionBar?.let { actionBar ->
            val toolBarColor = getColor(R.color.colorhidden_light_blue)
            val colourDrawable = ColorDrawable(toolBarColor)
            actionBar.setBackgroundDrawable(colourDrawable)
        }
        supportActionBar?.show()
        supportActionBar?.setElevation(0.0f)

        isMonthlyView = AppHelper.getAppPreferences().getBoolean("monthly_view_account",false)

        binding.startingFinancialDate.text = AppHelper.financialStartLabel()
        binding.endingFinancialDate.text = AppHelper.financialEndLabel()


        // These dates are parsed with the dd/MM/yyyy pattern and go only to BalanceObserver.
        // DateFormat.parse either returns a Date or throws ParseException when the stored text
        // does not match.
        val stringFinancialDate = AppHelper.getAppPreferences().getString("fy_start_date", "01/01/1900").toString()
        val sdf = SimpleDateFormat("dd/MM/yyyy",  Locale.getDefault())

        val finacialStartDate = sdf.parse(stringFinancialDate)
        val stringFinancialEndDate = AppHelper.getAppPreferences().getString("fy_end_date", "31/12/9999").toString()
        val finacialEndDate = sdf.parse(stringFinancialEndDate)

        val factory = ActivityCallbacks(application)

        viewModel = ViewModelProvider(this, factory).get(ReportFilterViewModel::class.java) as ReportFilterViewModel


        // Zero is the default when the extra is missing, and then none of the loaders below are
        // launched.
        val accountId = intent.getIntExtra("customerId", 0)
        viewModel.customerId = accountId
        // When the extra is missing, toString on a null String gives the text "null", which
        // matches no branch in onBackPressed and so falls to its else case.
        viewModel.sourceActivity = (intent.getStringExtra("sourceActivity") as String?).toString()

        msgValue = intent.getStringExtra("Message") ?: ""


        // All four entry types start selected; the filter sheet gets a copy of this list, and
        // onSelected replaces its contents.
        viewModel.types.add(1)
        viewModel.types.add(2)
        viewModel.types.add(3)
        viewModel.types.add(4)

        val finacialEndDateString = AppHelper.getAppPreferences().getString("fy_end_date", "31/12/9999").toString()
        // postValue delivers on the main thread later, so observers of these date states see the
        // strings only after onCreate has returned.
        viewModel.toDateState.postValue(finacialEndDateString)
        val finacialStartDateString = AppHelper.getAppPreferences().getString("fy_start_date", "01/01/2000").toString()
        viewModel.fromDateState.postValue(finacialStartDateString)

        // The summary, pinned-account and currency loaders run in viewModelScope, so they outlive
        // a configuration change and stop when the view model is cleared.
        if (viewModel.customerId != 0) {
            viewModel.viewModelScope.launch { SummaryLiveDataLoader(viewModel, viewModel.customerId, null).invokeSuspend(Unit) }
            viewModel.viewModelScope.launch(block = PinnedAccountsLoader(viewModel, viewModel.customerId))
            viewModel.viewModelScope.launch(block = CustomerCurrenciesLoader(viewModel, viewModel.customerId))
        }

        binding.txtTotal.visibility = View.VISIBLE
        binding.txtBalanceLabel.visibility = View.VISIBLE
        binding.txtBalanceType.visibility = View.VISIBLE

        viewModel.balanceLiveData?.observe(this, Main2Observer(this, 1))
        viewModel.customer?.observe(this, Main2Observer(this, 2))

        Handler(Looper.getMainLooper()).postDelayed(MainActivityRunnable(this, 3), 200)

        // The no-op observers keep firmLiveData and periodLiveData observed; exports and sharing
        // later read their values with !!, which throws if they are still null.
        viewModel.firmLiveData?.observe(this, FunctionObserver({ }, 5))
        viewModel.periodLiveData?.observe(this, FunctionObserver({ }, 5))

        if (isMonthlyView){
            // The adapter starts empty, with this activity as its listener, and notifies once.
            monthListAdapter = MultiTypeAdapter().apply {
                this.listeners = this@Main2Activity
                this.items = emptyList<Any>()
                this.notifyDataSetChanged()
            }

            // Converts dp to pixels: at density 2.0, spacing is 30 px and offsetPx is 16 px.
            val density = resources.displayMetrics.density
            PagerOffsetTransformer.spacing = (15 * density).toInt()
            val offsetPx = (8 * density).toInt()
            val pageMarginPx = PagerOffsetTransformer.spacing

            // Keeps the item offset at no less than 1 px; an offset of 16 stays 16.
            val offsetPxfinal = Math.max(offsetPx.toFloat(), 1.0f).toInt()

            // ViewPager2 lays its pages out in an inner RecyclerView
            val child = binding.monthViewPager.children.first { it is RecyclerView }
            (child as RecyclerView).apply {
                // With clipToPadding off, neighbouring pages draw inside the padding, so their
                // edges show beside the current page.
                clipToPadding = false
                addItemDecoration(SpacingItemDecoration(offsetPxfinal.toFloat()))
                // Always evaluates to 10, since 0.5f.toInt() is 0.
                val paddingB = Math.max(10, 0.5f.toInt())
                // Horizontal padding is half the item offset plus the page spacing: at density 2.0
                // that is 8 + 30 = 38 px on each side.
                val paddingH = (offsetPxfinal / 2) + pageMarginPx

                setPadding(paddingH, paddingB, paddingH, paddingB)
            }

            val pager = binding.monthViewPager.apply {
                // The pager's own state is not saved or restored as part of the parent's view
                // hierarchy.
                isSaveFromParentEnabled = false
                offsetLeftAndRight(4)
            }
            pager.adapter = monthListAdapter
            pager.setPageTransformer(PagerOffsetTransformer(pager))
            @Suppress("UNCHECKED_CAST")
            pager.registerOnPageChangeCallback(PositionListener(this, 2))

        }else{
            // The saved header choice is applied only for prime or premium users; for everyone
            // else the header is always shown at start.
            if ((AppHelper.getAppPreferences().getBoolean("isPrimeUser",false) || MyApp.premiumState.value == true)) {
                val isHeaderSettings = AppHelper.getAppPreferences().getBoolean( "headerVisible" ,
                    true
                )
                if (!isHeaderSettings){
                    isHeaderVisible = false
                    binding.headerView.visibility = View.GONE
                    binding.headerBottomView.visibility = View.GONE
                }
            }

            // Row delete and menu actions call back into this activity through these two wrappers.
            transactionAdapter = TransactionAdapter(AccountDeleteCallback(this, 1), MainMenuActionListener(this, 1))
            binding.recyclerTransactions.adapter = transactionAdapter
        }
        // Both parsed dates are handed on; since parse throws rather than returning null, the !!
        // there holds whenever this point is reached.
        finishOnCreate(finacialStartDate, finacialEndDate)
    }

    /**
     * Attaches the transaction observer with the financial-year bounds, observes the start date,
     * applies display preferences to the list adapter and wires clicks; it relies on viewModel and
     * binding already being set.
     */
    private fun finishOnCreate(finacialStartDate: Date?, finacialEndDate: Date?) {
        val summaryLiveData = viewModel.transactions
        summaryLiveData?.observe(
            this,
            BalanceObserver(finacialStartDate!!, this,finacialEndDate!!)
        )
        // Main2Observer receives every start-date change, including the value posted in onCreate
        // and those set by the filter and date sheets.
        viewModel.fromDateState.observe(this, Main2Observer(this, 3))
        // The default value keeps the non-null assertion from failing when the preference was
        // never saved.
        colorCoding = AppHelper.getAppPreferences().getString("color_coding_list", "no_color")!!
        // In monthly view transactionAdapter is null, so these blocks do nothing.
        transactionAdapter?.apply {
            this.colorByType = colorCoding == "red_green_color"
            this.notifyDataSetChanged()
        }
        transactionAdapter?.apply {
            // "single_line_comments" sets the adapter's collapsed flag, and "font_size" falls back
            // to "medium" when unset.
            this.collapsed = AppHelper.getAppPreferences().getBoolean( "single_line_comments" ,
                false
            )
            this.notifyDataSetChanged()
        }
        transactionAdapter?.apply {
            this.textSize = AppHelper.getAppPreferences().getString("font_size", "medium").toString()
            this.notifyDataSetChanged()
        }
        transactionAdapter?.notifyDataSetChanged()
        binding.apply {
            // The divider and the fixed-size hint go to recyclerTransactions in both layouts;
            // setHasFixedSize tells RecyclerView that content changes do not alter its own size.
            recyclerTransactions.addItemDecoration(DividerItemDecoration(this@Main2Activity, DividerItemDecoration.VERTICAL))
            recyclerTransactions.setHasFixedSize(true)
        }
        if (colorCoding == "custom_color") {
            val rulesLiveData = viewModel.colorRules
            // Color rules are observed only with the custom color setting, and MainErrorHandler
            // receives the updates.
            rulesLiveData?.observe(this, FunctionObserver(MainErrorHandler(this, 0), 5))
        }

        binding.apply {
            // Every one of these views goes to onClick, which tells them apart by comparing view
            // identity.
            fabButton.setOnClickListener(this@Main2Activity)
            dateText.setOnClickListener(this@Main2Activity)
            favoriteButton.setOnClickListener(this@Main2Activity)
            thumbView.setOnClickListener(this@Main2Activity)
            menuButton.setOnClickListener(this@Main2Activity)
            closeButton.setOnClickListener(this@Main2Activity)
            fullScreenButton.setOnClickListener(this@Main2Activity)
            backgroundView.setOnClickListener(this@Main2Activity)
            interestButton.setOnClickListener(this@Main2Activity)
            txtInterestCalculation.setOnClickListener(this@Main2Activity)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_main, menu)
        optionsMenu = menu
        // Search and the date filter apply only to the plain list, so they are hidden in monthly
        // view.
        if (isMonthlyView) {
            menu.findItem(R.id.action_search)?.isVisible = false
            menu.findItem(R.id.action_filter_date)?.isVisible = false
        } else {
            menu.findItem(R.id.action_search)?.isVisible = true
            menu.findItem(R.id.action_filter_date)?.isVisible = true
        }

        // The color chooser item appears only with the custom_color setting.
        menu.findItem(R.id.action_choose_color).isVisible = colorCoding == "custom_color"

        // A non-null balanceLiveData value turns both favourite items into "Remove Favourite".
        // onOptionsItemSelected compares the item title with this exact text to choose between
        // unpinning and pinning.
        if (viewModel.balanceLiveData?.value != null) {
            menu.findItem(R.id.action_favourite)?.setIcon(R.drawable.thumb_down)
            menu.findItem(R.id.action_favourite)?.title = "Remove Favourite"

            menu.findItem(R.id.menu_favourite)?.setIcon(R.drawable.thumb_down)
            menu.findItem(R.id.menu_favourite)?.title = "Remove Favourite"

        }
        // The currency change item is always hidden here.
        menu.findItem(R.id.action_change_currency)?.isVisible = false

        val searchView = menu.findItem(R.id.action_search)?.actionView as SearchView
        searchView.setQueryHint("Type here to search")
        // Closing the search view runs TaskDispatcher, and each query change runs
        // MenuActionCallback; both are given this activity.
        searchView.setOnCloseListener(TaskDispatcher(this, 29))
        searchView.setOnQueryTextListener(MenuActionCallback(this, 2))

        return true
    }

    /**
     * The end date and types are updated before the start date because setValue delivers to active
     * observers at once, so the fromDateState observer already sees the new range and types.
     * filterIsInstance<Int> drops any element that is not an Int.
     */
    override fun onSelected(startDate: String, endDate: String, types: ArrayList<*>) {
        viewModel.toDateState.setValue(endDate)
        viewModel.types.clear()
        viewModel.types.addAll(types.filterIsInstance<Int>())
        viewModel.fromDateState.setValue(startDate)
    }

    /**
     * Results from confirmation sheets, dispatched by the tag the sheet was opened with; a false
     * enabled or an unknown tag does nothing.
     */
    override fun onToggle(tagForIdReturn: String, enabled: Boolean) {
        if (enabled) {
            when (tagForIdReturn) {
                "transactionSms" -> {
                    // Without a default title the text is "For:- name", the extra message, the
                    // total text and a thanks line. With a title, a "From :-" line comes first and
                    // blank lines separate the parts.
                    var smsMessage = "For:- " + viewModel.customer?.value?.name + " \n" + msgValue + " \n" + binding.txtTotal.text + " \n\n Thanks!!"
                    if (MyApp.defaultTitle.isNotEmpty()) {
                        smsMessage =
                            "From :- " + MyApp.defaultTitle + " \n\n" + "For:- " + viewModel.customer?.value?.name + " \n" + msgValue + " \n\n" + binding.txtTotal.text + " \n" + "Thanks!!"
                    }
                    copyAndShareSms(smsMessage)
                }
                "transaction" -> {
                    // The selected total is cleared before the selected entries are handed to the
                    // job.
                    selectedTotal = 0.00

                    // The job runs on Dispatchers.IO with the selected ids and calls
                    // MainErrorHandler when it completes, while the snackbar below appears at once
                    // without waiting for it.
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveAllTransactionsJob(viewModel, viewModel.dateOptions))
                        .invokeOnCompletion(MainErrorHandler(this@Main2Activity, 1))

                    txtmessage("Transactions deleted successfully.")
                }
                "account" -> {
                    // The delete job is launched, and the screen opens the all-accounts list and
                    // finishes at once, without waiting for the job to end.
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = DeleteByIdJob(viewModel, viewModel.customerId))

                    txtmessage("Account deleted successfully.")
                    val refreshIntent = Intent(this, AllAccountsActivity::class.java)
                    startActivity(refreshIntent)
                    finish()
                }
            }
        }
    }

    /**
     * Maps the reported choice: 1 calls exportPdf with share false, 2 with share true, and 3 calls
     * exportExcel; other values are ignored.
     */
    override fun onProgress(progress: Int) {
        when (progress) {
            1 -> exportPdf(false)
            2 -> exportPdf(true)
            3 -> exportExcel()
        }
    }

    /**
     * The chosen id replaces the whole selection, then a confirmation sheet opens with the tag
     * "transaction", whose positive answer lands in onToggle.
     */
    override fun onIndexSelected(selectedIndex: Int) {
        viewModel.dateOptions.clear()
        viewModel.dateOptions.add(selectedIndex)
        val bottomSheetFragment = DeleteGroupConfirmationSheet()
        val args = Bundle()
        args.putString("title", "Please Confirm!!")
        args.putString("confirmationMessage", "Do you want to delete selected transactions?")
        args.putString("tagForId", "transaction")
        bottomSheetFragment.arguments = args
        bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
    }

    /**
     * The month arrives zero-based, hence the +1, and no part is zero-padded: day 5 with month
     * index 0 gives "5/1/" followed by the year.
     */
    override fun onEntry(year: Int, month: Int, dayOfMonth: Int, tagForId: String) {
        val selectedDate = (dayOfMonth.toString() + "/" + (month + 1)
                + "/" + year)
        // Start and end dates reopen the filter sheet so that it shows the new value;
        // "dateForParameter" stores the interest date and reopens the interest sheet; any other
        // tag is ignored.
        when (tagForId) {
            "startDate" -> {
                viewModel.fromDateState.setValue(selectedDate)
                showFilterSheet()
            }
            "endDate" -> {
                viewModel.toDateState.setValue(selectedDate)
                showFilterSheet()
            }
            "dateForParameter" -> {
                viewModel.interestDate = selectedDate

                showInterestSheet()
            }
        }
    }

    /**
     * The values are stored on the view model first, so the interest view and a reopened sheet use
     * the same rate, interval and date; the Double rate is narrowed to Float.
     */
    override fun onAmountChanged(date: String, amount: Double, interval: String) {
        viewModel.let { vm ->
            vm.interestDate = date
            vm.interestRate = amount.toFloat()
            vm.interestInterval = interval
        }
        showInterestResult(viewModel.interestRate, viewModel.interestInterval, viewModel.interestDate, true)
    }

    override fun accept(attachmentPath: String) {

    }

    private fun txtmessage(message: String) {
        // Anchored to the content root, so the snackbar works in both the list and the pager
        // layout.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    private fun showNoData() {
        txtmessage("No Data to Export!!")
    }

    /**
     * Handles returned Uris. Code 1 writes a PDF, code 2 runs the share export with mode 1, and
     * code 11 runs FileShareTask. Other codes, results other than RESULT_OK and a missing Uri
     * start no task.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        when {
            requestCode == 1 && resultCode == RESULT_OK -> {
                binding.progressBar.visibility = View.VISIBLE

                // In monthly view the list comes from transactionItems; otherwise it comes from
                // the list's adapter, which is cast to TransactionAdapter here.
                val list: MutableList<CustomerTransaction> =
                    if (isMonthlyView) transactionItems!!.toMutableList() else (binding.recyclerTransactions.adapter as TransactionAdapter).items.toMutableList()
                val openingBalance = if (isMonthlyView) openingBalanceAmount else viewModel.openingBalance?.value

                // Monthly lists get a synthetic opening-balance row, built from their first entry,
                // at index 0.
                if (isMonthlyView) list.add(0, getOpeningBalanceTransaction(list[0]))
                if (resultData != null) {
                    val currentUri = resultData.data
                    if (currentUri != null) {
                        try {
                            val exportPdfObject= ExportPdfTask(this, currentUri, list, openingBalance)
                            // The writing happens on the new thread, so these catches only cover
                            // building and starting the task, not failures inside it.
                            Thread(exportPdfObject).start()

                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            requestCode == 2 && resultCode == RESULT_OK -> {
                binding.progressBar.visibility = View.VISIBLE

                val list: List<CustomerTransaction>? =
                    if (isMonthlyView) transactionItems else (binding.recyclerTransactions.adapter as TransactionAdapter).items
                // Outside monthly view the balance and debit values come from the view model's
                // LiveData and must already be set.
                val balance = if (isMonthlyView) totalBalance else viewModel.firmLiveData?.value!!
                val debit = if (isMonthlyView) totalDebit else viewModel.periodLiveData?.value!!
                val openingBalance = if (isMonthlyView) openingBalanceAmount else viewModel.openingBalance?.value

                if (resultData != null) {
                    val currentUri = resultData.data
                    if (currentUri != null) {
                        try {
                            // ShareExportTask gets mode 1 here, while exportExcel passes 0.
                            val shareExportObject= ShareExportTask(this, currentUri, list, openingBalance, balance, debit, 1)
                            Thread(shareExportObject).start()
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            requestCode == 11 && resultCode == RESULT_OK && resultData != null -> {
                val currentUri = resultData.data
                if (currentUri != null) {
                    try {
                        val fileShareObject= FileShareTask(this, currentUri, 2)
                        Thread(fileShareObject).start()
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Back starts the screen named by sourceActivity instead of calling super. "ByLocation" and
     * the default case leave this activity on the back stack, while the other cases finish it.
     */
    override fun onBackPressed() {
        when {
            viewModel.sourceActivity == "ByLocation" -> {
                val byLocationIntent = Intent(this, ListAccountsByLocationActivity::class.java)
                startActivity(byLocationIntent)
            }
            viewModel.sourceActivity == "MonthlySummary" -> {
                val monthlySummaryIntent = Intent(this, MonthlySummaryActivity::class.java)
                startActivity(monthlySummaryIntent)
                finish()
            }
            viewModel.sourceActivity == "Dashboard" -> {
                val monthlySummaryIntent = Intent(this, DashboardActivity::class.java)
                startActivity(monthlySummaryIntent)
                finish()
            }
            viewModel.sourceActivity == "MainActivity" -> {
                val allAccountsIntent = Intent(this, MainActivity::class.java)
                startActivity(allAccountsIntent)
                finish()
            }
            else -> {
                val allAccountsIntent = Intent(this, AllAccountsActivity::class.java)
                startActivity(allAccountsIntent)
            }
        }
    }

    /**
     * Undoes the first entry's effect on the running balance: a type 1 amount is taken back out,
     * and any other type is added back. With type 1, amount 200 and balance 500 the result is 300;
     * with type 2, amount 200 and balance -100 it is 100.
     */
    private fun getOpeningBalanceTransaction(firstTransaction: CustomerTransaction): CustomerTransaction {
        val openingBalance = if (firstTransaction.type == 1)
            firstTransaction.balance - Math.abs(firstTransaction.amount)
        else
            firstTransaction.balance + Math.abs(firstTransaction.amount)
        // The row carries the absolute value, type 1 when the opening balance is zero or more and
        // type 2 otherwise, while balance keeps the sign: -700 gives 700, type 2 and balance -700.
        // It takes the first entry's date and the current time in milliseconds.
        return CustomerTransaction(
            0, 0, System.currentTimeMillis(), Math.abs(openingBalance), firstTransaction.date,
            "Opening Balance", if (openingBalance >= 0.0) 1 else 2, 0, "", 0, balance = openingBalance
        )
    }

    /**
     * Compares the clicked view with each bound view in turn; a view that matches none is ignored.
     */
    override fun onClick(view: View) {
        if (view == binding.fabButton || view == binding.backgroundView) {
            // fabButton and backgroundView both open the add-entry screen for this account.
            val addTransactionIntent = Intent(this, AddTransactionActivity::class.java)
            addTransactionIntent.putExtra("customerId", viewModel.customerId)
            startActivity(addTransactionIntent)

        } else if (view == binding.dateText) {
            // Each export button needs loaded, non-empty transactions and, for non-prime users, a
            // pdfCount no greater than defaultAdLimit; the count is raised only after both checks
            // pass.
            val listAdapter = viewModel.transactions?.value
            if (listAdapter == null || listAdapter.isEmpty()) {
                showNoData()
                return
            }

            if (!AppHelper.isPrimeUser() && MyApp.pdfCount > MyApp.defaultAdLimit) {
                AppHelper.buildOkDialog("Go Premium", "Option Available for premium users only", this, MenuActionCallback(this, 0)).show()
                return
            }

            AppHelper.incrementPdfCount()

            // The sheet settings map onto MsgDialogFragment's title, message, style and button
            // texts through the extension properties below; this button uses style 2.
            val sheet = ActionSheet().apply {
                loadingMessage = "Preparing PDF..."
                readyMessage = "Statement is ready"
                actionType = 2
                shareLabel = "Share PDF"
                cancelLabel = "Cancel"
                iconRes = R.drawable.ic_whatsapp
            }

            sheet.show(supportFragmentManager, "dialog")
        }
        else if (view == binding.favoriteButton) {
            AppHelper.logAnalyticsEvent("accountMarkedFavFromButton")
            // Both branches launch on Dispatchers.IO and show the dialog immediately, without
            // waiting for the job.
            if (isFavourite) {
                viewModel.viewModelScope.launch(Dispatchers.IO, block = DeleteByIdStatementJob(viewModel, viewModel.customerId))
                AppHelper.buildOkDialog(
                    "Fav Removed",
                    "Account Removed From Favourite!!", this, TransactionSelectionCallback(this, 0)
                ).show()
            } else {
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveTransactionJob(viewModel, PinnedAccount(null, viewModel.customerId)))
                AppHelper.buildOkDialog(
                    "Fav Marked", "Account Marked Favourite!!", this, AccountDeleteCallback(this,
                        0
                    )
                ).show()
            }
        }
        else if (view == binding.thumbView) {
            val listAdapter = viewModel.transactions?.value
            if (listAdapter == null || listAdapter.isEmpty()) {
                showNoData()
                return
            }
            if (!AppHelper.isPrimeUser() && MyApp.pdfCount > MyApp.defaultAdLimit) {
                AppHelper.buildOkDialog("Go Premium","Option Available for premium users only", this, MainMenuActionListener(this, 0)).show()
                return
            }

            AppHelper.incrementPdfCount()

            val sheet = ActionSheet().apply {
                loadingMessage = "Preparing File..."
                readyMessage = "Statement is ready"
                // Uses style 3 with a file label and its own icon; the checks are the same as for
                // the date text.
                actionType = 3
                shareLabel = "Share File"
                cancelLabel = "Cancel"
                iconRes = R.drawable.ic_thumb_over_96
            }

            sheet.show(supportFragmentManager, "dialog")
        }
        else if (view == binding.menuButton) {
            val listAdapter = viewModel.transactions?.value
            if (listAdapter == null || listAdapter.isEmpty()) {
                showNoData()
                return
            }
            if (!AppHelper.isPrimeUser() && MyApp.pdfCount > MyApp.defaultAdLimit) {
                AppHelper.buildOkDialog("Go Premium","Option Available for premium users only", this, MenuActionCallback(this, 1)).show()
                return
            }

            AppHelper.incrementPdfCount()

            val sheet = ActionSheet().apply {
                loadingMessage = "Preparing PDF..."
                readyMessage = "Statement is ready"
                // Same checks as the date text, with style 1.
                actionType = 1
                shareLabel = "Share PDF"
                cancelLabel = "Cancel"
                iconRes = R.drawable.ic_whatsapp
            }

            sheet.show(supportFragmentManager, "dialog")
        }
        else if (view == binding.closeButton) {
            // Opens the month list for this account, the same sheet as the monthly summary menu
            // item.
            val bottomSheetFragment = AccountMonthListFragment()
            val args = Bundle()
            args.putInt("customerId", viewModel.customerId)
            args.putString("param2", "2")
            bottomSheetFragment.arguments = args
            bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
        }
        else if (view == binding.fullScreenButton) {
            AppHelper.logAnalyticsEvent("eventFullScreenToggle")
            // Non-prime users may toggle while fullScreenCount is below maxRetryCount: with a
            // limit of 3, counts 0, 1 and 2 pass and the fourth toggle is refused. The raised
            // count is saved as "FullScreenCount" before the header flips.
            if (!AppHelper.isPrimeUser() && MyApp.fullScreenCount >= MyApp.maxRetryCount) {
                AppHelper.logAnalyticsEvent("eventFullScreenToggleFailure")
                AppHelper.buildOkDialog("Go Premium","Full Screen View Available for premium users only", this, TransactionSelectionCallback(this, 1)).show()
                return
            } else {
                AppHelper.logAnalyticsEvent("eventFullScreenToggleSuccess")
                MyApp.fullScreenCount++
                AppHelper.getAppPreferences().edit().putInt("FullScreenCount", MyApp.fullScreenCount).apply()
                // Each toggle flips both header views and saves the new state in "headerVisible",
                // which onCreate reads back for premium users.
                if (isHeaderVisible) {
                    AppHelper.getAppPreferences().edit().putBoolean( "headerVisible" , false).apply()
                    isHeaderVisible = false
                    binding.headerView.visibility = View.GONE
                    binding.headerBottomView.visibility = View.GONE

                } else {
                    AppHelper.getAppPreferences().edit().putBoolean( "headerVisible" , true).apply()
                    isHeaderVisible = true
                    binding.headerView.visibility = View.VISIBLE
                    binding.headerBottomView.visibility = View.VISIBLE
                }

            }

        }
        else if (view == binding.interestButton) {
            AppHelper.logAnalyticsEvent("interestView")
            // Each tap flips between the interest view and the plain list, using the rate,
            // interval and date stored on the view model.
            if (isInterestView) showInterestResult(viewModel.interestRate, viewModel.interestInterval, viewModel.interestDate, false ) else showInterestResult(viewModel.interestRate, viewModel.interestInterval, viewModel.interestDate, true )
        }
        else if (view == binding.txtInterestCalculation) {
            showInterestSheet()
        }
    }


    /**
     * Items handled here return true, and anything else goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.menu_export_pdf -> {
                val optionsSheet = ActionSheet().apply {
                    loadingMessage = "Preparing PDF..."
                    readyMessage = "Statement is ready"
                    actionType = 1
                    shareLabel = "Share PDF"
                    cancelLabel = "Cancel"
                    iconRes = R.drawable.ic_whatsapp
                }

                // show returns Unit, so let serves only to return true after it.
                return optionsSheet.show(supportFragmentManager, "dialog").let {
                    true // Return true after showing dialog
                }
            }
            // This item only shows a message.
            R.id.action_export_pdf -> {
                txtmessage("Exporting PDF")
                return true
            }
            R.id.menu_share_transaction_sms -> {
                AppHelper.logAnalyticsEvent("msgBalance")
                // The contact must be neither null nor empty; the text matches the onToggle SMS
                // without the extra message line.
                if (viewModel.customer?.value?.contact != null && viewModel.customer?.value?.contact != "") {
                    if (viewModel.customer?.value?.contact != null) {
                        var smsMessage = "For:- " + viewModel.customer?.value?.name + " \n" + binding.txtTotal.text + " \n\nThanks!!"
                        if (MyApp.defaultTitle.isNotEmpty()) {
                            smsMessage =
                                "From :- " + MyApp.defaultTitle + " \n\n" + "For:- " + viewModel.customer?.value?.name + " \n\n" + binding.txtTotal.text + " \n" + "Thanks!!"
                        }
                        copyAndShareSms(smsMessage)
                    }
                } else {
                    txtmessage("No Contact number specified.")
                }
                return true
            }
            R.id.action_export_txt -> {
                val listAdapter = viewModel.transactions?.value

                return if (listAdapter == null || listAdapter.isEmpty()) {
                    showNoData()
                    true // Consume the event
                } else {
                    txtmessage("Exporting CSV")
                    exportExcel()
                    true // Consume the event
                }
            }

            R.id.action_call_customer -> {
                // ACTION_DIAL only fills the dialer with the number, and resolveActivity skips the
                // start when no app can handle the intent.
                if (viewModel.customer?.value?.contact != null && viewModel.customer?.value?.contact != "") {
                    viewModel.customer?.value?.contact?.run {
                        Intent(Intent.ACTION_DIAL).also { intent ->
                            intent.data = Uri.parse("tel:$this")
                            if (intent.resolveActivity(packageManager) != null) {
                                startActivity(intent)
                            }
                        }
                    }
                } else txtmessage("No Contact number specified.")
                return true
            }
            R.id.action_calculate_interest -> {
                // With no selection the interest screen gets only the account id; otherwise the
                // selected ids go along as an integer ArrayList.
                if (viewModel.dateOptions.size == 0) {
                    AppHelper.logAnalyticsEvent("interestCalculated")
                    val intent =
                        Intent(this, CalculateInterestActivity::class.java)
                    intent.putExtra("customerId", viewModel.customerId)
                    startActivity(intent)
                } else {
                    AppHelper.logAnalyticsEvent("interestCalculatedWithFilter")
                    val idsList = java.util.ArrayList<Int>()
                    idsList.addAll(viewModel.dateOptions)
                    val intent =
                        Intent(this, CalculateInterestActivity::class.java)
                    intent.putExtra("customerId", viewModel.customerId)
                    intent.putIntegerArrayListExtra("transactionIdList", idsList)
                    startActivity(intent)
                }
                return true
            }
            R.id.action_delete_transaction -> {
                // At least one entry must be selected before the confirmation dialog opens.
                if (viewModel.dateOptions.size > 0) {
                    AppHelper.buildTwoButtonDialog("Please Confirm!!","Do you want to delete selected transactions?","Yes","Cancel", this, TransactionSelectionCallback(this, 2)).show()
                } else {
                    txtmessage("Select transaction to delete.")
                }
                return true
            }
            R.id.action_new_account -> {
                val intent = Intent(this, CreateAccountActivity::class.java)
                intent.putExtra("customerId", viewModel.customerId)
                startActivity(intent)
                return true
            }
            R.id.action_edit_transaction -> {
                // Editing needs exactly one selected entry, whose id is passed as transactionId.
                if (viewModel.dateOptions.size == 0 || viewModel.dateOptions.size > 1) txtmessage("Select One Entry") else {
                    val idsList = viewModel.dateOptions
                    val intent = Intent(this, AddTransactionActivity::class.java)
                    intent.putExtra("customerId", viewModel.customerId)
                    intent.putExtra("transactionId", idsList[0])
                    startActivity(intent)
                }
                return true
            }
            R.id.action_delete_account -> {
                AppHelper.buildTwoButtonDialog("Please Confirm!!","Deleting the account will delete all the transactions entries too. Do you want to continue?","Yes","Cancel", this, AccountDeleteCallback(this, 2)).show()
                return true
            }

            R.id.action_edit_entry -> {
                if (viewModel.dateOptions.size == 0 || viewModel.dateOptions.size > 1) {
                    txtmessage("Select One Entry")
                } else {
                    // Looks up the loaded transaction whose id equals the single selected id, then
                    // opens its detail sheet by that id.
                    val d = viewModel.transactions?.value?.filter { it.id == viewModel.dateOptions[0] }?.get(0)

                    if (d != null) {
                        val bottomSheetFragment = ItemDetailFragment()
                        val args = Bundle().apply {
                            putInt("id", d.id!!)
                            putString("param2", "2")
                        }
                        bottomSheetFragment.arguments = args
                        bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
                    }
                }
                return true
            }

            R.id.action_change_currency -> {
                // Requires exactly one selection; both branches return true.
                if (viewModel.dateOptions.size == 0 || viewModel.dateOptions.size > 1) txtmessage("Select One Entry to change currency") else {
                    val currenciesFragment = SelectedCurrenciesFragment()
                    val args = Bundle()
                    args.putString("param1", "")
                    args.putString("param2", "2")
                    currenciesFragment.arguments = args
                    currenciesFragment.show(supportFragmentManager,
                        "bottomSheet"
                    )
                    return true
                }
                return true
            }

            R.id.menu_favourite, R.id.action_favourite -> {
                AppHelper.logAnalyticsEvent("accountMarkedFavFromMenu")
                // The title set in onCreateOptionsMenu decides the action: "Remove Favourite"
                // unpins, and any other title pins.
                if (item.title == "Remove Favourite") {
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = DeleteByIdStatementJob(viewModel, viewModel.customerId))
                    AppHelper.buildOkDialog("Fav Removed", "Account Removed From Favourite!!", this, MainMenuActionListener(this, 2)).show()

                } else {
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveTransactionJob(viewModel, PinnedAccount(null, viewModel.customerId)))
                    AppHelper.buildOkDialog("Fav Marked", "Account Marked Favourite!!", this, MenuActionCallback(this, 3)).show()

                }

                return true
            }

            R.id.menu_view_monthly_summary -> {
                val bottomSheetFragment = AccountMonthListFragment()
                val args = Bundle()
                args.putInt("customerId", viewModel.customerId)
                args.putString("param2", "2")
                bottomSheetFragment.arguments = args
                bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
                return true
            }

            R.id.action_filter_date -> {
                showFilterSheet()
                return true
            }
            R.id.action_choose_color -> {
                ColorPickerSheet().show(supportFragmentManager, "bottomSheet")
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves a currency mapping for the first selected entry with the given type on Dispatchers.IO,
     * and MainErrorHandler runs on completion. dateOptions must not be empty, since element 0 is
     * read.
     */
    fun updateTransactionType(selectedType: Int) {
        val transactionType = EntryCurrencyMapping(null, viewModel.dateOptions[0], selectedType)
        viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveTransactionJob2(viewModel, transactionType))
            .invokeOnCompletion(MainErrorHandler(this@Main2Activity, 2))

    }


    //Show Sheet
    fun showFilterSheet() {
        // The sheet receives the current text of both date states, the selected types and
        // financialYear false.
        val startFin = viewModel.fromDateState.value
        val endFin = viewModel.toDateState.value
        val selectedTypes: ArrayList<Int> = viewModel.types

        val i0 = TransactionFilterFragment()
        // The types are copied so that the sheet's arguments do not share the view model's list,
        // which onSelected clears and refills.
        val idsList = ArrayList<Int>()
        idsList.addAll(selectedTypes)

        val bundle = Bundle().apply {
            putString("startDate", startFin)
            putString("endDate", endFin)
            putIntegerArrayList("types", idsList)
            putBoolean("financialYear", false)
        }

        i0.arguments = bundle

        i0.show(supportFragmentManager, "bottomSheet")
    }

    //Show Calulator Sheet
    fun showInterestSheet() {
        // The rate is passed as text, so 12.0f becomes "12.0".
        InterestCalculationParametersFragment.newInstance(viewModel.interestDate, viewModel.interestRate.toString(), viewModel.interestInterval)
            .show(supportFragmentManager, "bottomSheet")
    }

    // Export Excel
    fun exportExcel() {
        try {
            AppHelper.logAnalyticsEvent("accountExcelCreated")
            // The CSV file is exposed through FileProvider with the app's authority, so other apps
            // receive a content Uri rather than a file path.
            val outputFile = AppHelper.createCsvFile(this, "")

            //Using FileProvider to get Uri
            val uri = FileProvider.getUriForFile(this, resources.getString(R.string.file_provider_authority), outputFile!!)
            // The source list follows the visible mode: monthly entries, the interest adapter's
            // items, or the transaction adapter's items.
            val list: List<CustomerTransaction>? = if (isMonthlyView) {
                transactionItems
            } else if (isInterestView) {
                (binding.recyclerTransactions.adapter as InterestAdapter).items as List<CustomerTransaction>
            } else {
                (binding.recyclerTransactions.adapter as TransactionAdapter).items
            }

            val balance = if (isMonthlyView) totalBalance else viewModel.firmLiveData?.value!!
            val debit = if (isMonthlyView) totalDebit else viewModel.periodLiveData?.value!!
            val openingBalance = if (isMonthlyView) openingBalanceAmount else viewModel.openingBalance?.value

            // Mode 0 here, against 1 for activity result 2; the work runs on a new thread.
            val exel= ShareExportTask(this, uri, list, openingBalance, balance, debit, 0)
            Thread(exel).start()

        } catch (e: IOException) {
        }
    }

    // Copy to clipboard and share SMS
    fun copyAndShareSms(smsMessage: String?) {
        // The text goes to the clipboard first, so the user can paste it if the messaging app
        // leaves the body empty, as the toast says.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Transaction Sms", smsMessage)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "You can paste the message directly in Messaging App, if message is not auto populated", Toast.LENGTH_SHORT).show()
        // The smsto: Uri addresses the customer's contact, and the text is put both in EXTRA_TEXT
        // and in "sms_body" before a chooser lets the user pick the app.
        val sendIntent = Intent(Intent.ACTION_SENDTO)
        sendIntent.type = "text/plain"
        sendIntent.data = Uri.parse("smsto:" + viewModel.customer?.value?.contact)
        sendIntent.putExtra(Intent.EXTRA_TEXT, smsMessage)
        sendIntent.putExtra("sms_body", smsMessage)
        startActivity(Intent.createChooser(sendIntent, "Send Message"))
    }

    //Show Interest Result
    fun showInterestResult(rate: Float, interval: String, tillDate: String, visibility: Boolean) {
        // true builds a fresh InterestAdapter over the loaded transactions with the date filter,
        // interval and rate as text, then switches the header, footer and summary views. false
        // puts transactionAdapter back and reverses those changes. The transactions must be
        // loaded, since their value is read with !!.
        if (visibility) {
            isInterestView = true
            val calculateIntensAdapter = InterestAdapter(object : InterestItemListener {})
            calculateIntensAdapter.items = viewModel.transactions?.value!!
            calculateIntensAdapter.notifyDataSetChanged()
            calculateIntensAdapter.dateFilter = tillDate
            calculateIntensAdapter.notifyDataSetChanged()
            calculateIntensAdapter.interval = interval
            calculateIntensAdapter.notifyDataSetChanged()
            calculateIntensAdapter.rate = rate.toString()
            calculateIntensAdapter.notifyDataSetChanged()
            binding.recyclerTransactions.adapter = calculateIntensAdapter
            binding.transactionListHeader.visibility = View.GONE
            binding.footerView.visibility = View.VISIBLE
            binding.balanceSummaryView.visibility = View.GONE

            val animColor = resources.getColor(R.color.colorPrimary)
            binding.interestButton.backgroundTintList = ColorStateList.valueOf(animColor)
            binding.txtInterestCalculation.visibility = View.VISIBLE
            // For rate 12.0 the first parameter line reads "@Rate: 12.0% ".
            val calculationString = "Interest Calculation Parameters: \n" +
                    "@Rate: " + rate + "% \n" +
                    "Interval: " + interval + " \n" +
                    "Calculation Date: " + tillDate
            binding.txtInterestCalculation.text = calculationString
        } else {
            isInterestView = false
            binding.recyclerTransactions.adapter = transactionAdapter
            binding.transactionListHeader.visibility = View.VISIBLE
            binding.footerView.visibility = View.GONE
            binding.balanceSummaryView.visibility = View.VISIBLE

            val redColor = resources.getColor(R.color.hidden_light_blue)
            binding.interestButton.backgroundTintList = ColorStateList.valueOf(redColor)
            binding.txtInterestCalculation.visibility = View.GONE
        }
    }

    // EXPORT PDF
    fun exportPdf(share: Boolean) {
        // The file name is "PDF_", the current time as yyyyMMdd_HHmmss and "_"; createTempFile
        // then adds a unique suffix before ".pdf" in the external cache directory.
        try {
            AppHelper.logAnalyticsEvent("accountPdfCreated")
            if (share) AppHelper.logAnalyticsEvent("accountWhatsappOptionUsed")
            val sdf = SimpleDateFormat("yyyyMMdd_HHmmss",  Locale.getDefault())
            val currentDateandTime: String = sdf.format(Date())
            val fileName = "PDF_" + currentDateandTime + "_"
            val storageDir = externalCacheDir
            val outputFile = File.createTempFile(fileName, ".pdf", storageDir)

            //Using FileProvider to get Uri
            val uri = FileProvider.getUriForFile(this, resources.getString(R.string.file_provider_authority), outputFile)
            // Same source selection as exportExcel, and monthly lists again get the
            // opening-balance row at index 0.
            val list: MutableList<CustomerTransaction> = if (isMonthlyView) {
                transactionItems!!.toMutableList()
            } else if (isInterestView) {
                ((binding.recyclerTransactions.adapter as InterestAdapter).items as List<CustomerTransaction>).toMutableList()
            } else {
                (binding.recyclerTransactions.adapter as TransactionAdapter).items.toMutableList()
            }

            val openingBalance = if (isMonthlyView) openingBalanceAmount else viewModel.openingBalance?.value

            if (isMonthlyView) list.add(0,getOpeningBalanceTransaction(list[0]))

            // share is handed to SharePdfTask on its own thread; only failures while creating the
            // file or the Uri reach the catches, which show a toast.
            val callback = SharePdfTask(this, uri, list, openingBalance, share)
            val bgThread = Thread(callback) // Create the thread
            bgThread.start()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Toast.makeText(this, "Could not export PDF", Toast.LENGTH_LONG).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, "Could not export PDF", Toast.LENGTH_LONG).show()
        }
    }



}

// The statement sheet shown by the PDF/file buttons is MsgDialogFragment; these are the names this
// screen gives its texts and style.
private typealias ActionSheet = MsgDialogFragment
/**
 * Each property reads and writes the matching MsgDialogFragment field, so setting them inside
 * apply configures the sheet before show.
 */
private var MsgDialogFragment.loadingMessage: String get() = title; set(value) { title = value }
private var MsgDialogFragment.readyMessage: String get() = message; set(value) { message = value }
/**
 * actionType is stored as the fragment's style; the buttons in onClick set 1, 2 or 3.
 */
private var MsgDialogFragment.actionType: Int get() = style; set(value) { style = value }
private var MsgDialogFragment.shareLabel: String get() = positiveText; set(value) { positiveText = value }
private var MsgDialogFragment.cancelLabel: String get() = negativeText; set(value) { negativeText = value }
