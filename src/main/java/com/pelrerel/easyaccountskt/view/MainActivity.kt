/*
 * The app's home screen. On creation it chooses one of three paths: a first launch goes to
 * WelcomeActivity, an active app lock asks for the device credential, and any other start goes
 * straight to observeAuthState. On each path, setupUi runs only when MyApp.fallbackState emits.
 * setupUi creates the MainViewModel, registers this activity as the click handler for the
 * dashboard views and subscribes LiveData streams that fill the account list, the headers, the
 * optional calendar and the chip row. Clicks and fragment callbacks either start other activities
 * or show bottom sheets, and many of them read viewModel.selectedDate, which the previous, next
 * and picker controls move. Results from phone sign-in (request 123) and credential confirmation
 * (request 241) come back through onActivityResult.
 */
package com.pelrerel.easyaccountskt.view

import adapter.AccountsAdapter
import adapter.ModeAdapter
import android.Manifest
import android.app.KeyguardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.callbacks2.ActivityObserver
import app.callbacks2.noticeText
import app.backup.AppHelper.Companion.formatAmount
import app.ledger.MonthlyBalanceDto
import java.time.YearMonth
import app.callbacks2.DashboardItemsSource
import app.callbacks2.MainActivityHandler
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.ErrorCodes
import com.firebase.ui.auth.IdpResponse
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import app.ui.binding.CalendarScreenBinding
import app.fragments.AccountsBottomSheetFragment
import app.fragments.DailyEntriesFragment
import app.fragments.ReminderListFragment
import app.fragments.ChecklistFragment
import app.fragments.CreateChecklistFragment
import app.fragments.ListBusinessFirmsFragment
import app.fragments.CreateFirmFragment
import app.fragments.ResultListener
import app.fragments.CustomerListFragment2
import app.fragments.DataChangeListener
import app.fragments.DatePickerFragment
import fragments.DayBookOptionListener
import app.fragments.DayCallback
import app.fragments.EntryListener
import app.fragments.FragmentManagerHolder
import app.fragments.ManageFirmFragment
import fragments.MenuListener
import app.fragments.ProgressListener
import app.fragments.Refreshable
import app.fragments.TabSelectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ledger.model.Checklist
import ui.setLightStatusBar
import app.backup.AppHelper.Companion.getAppPreferences
import app.backup.AppHelper.Companion.hasExceededAccountLimit
import app.backup.AppHelper.Companion.logAnalyticsEvent
import app.backup.AppHelper.Companion.observePrimeStatus
import app.backup.AppHelper.Companion.scheduleDailyReminder
import app.backup.AppHelper.Companion.scheduleWorkers
import app.viewmodel.MainViewModel
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements the fragments' listener interfaces, so the bottom sheets it shows can call back into
 * it. Most handlers use viewModel, which is assigned only in setupUi, so they must not run before
 * setupUi. Several handlers also dereference selectedDate.value with !!, so they throw if no date
 * has been set yet.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener,
    EntryListener, DayCallback, DataChangeListener, FragmentManagerHolder, TabSelectListener, ProgressListener, MenuListener,
    DayBookOptionListener, Refreshable, ResultListener {

    /**
     * Assigned inside setupUi. Reading it before the first setupUi call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MainViewModel
    lateinit var binding: CalendarScreenBinding
    /**
     * Built in setupUi. A tapped row passes that customer's id to openAccountSheet.
     */
    lateinit var adapter: AccountsAdapter

    lateinit var helper: BillingClient

    /**
     * Weekday order for display, starting on the default locale's first day of the week. It is
     * computed once, when the activity instance is constructed.
     */
    val daysOfWeek: Array<DayOfWeek>

    init {
        // Rotate the week so that it starts on the locale's first day
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // DayOfWeek.values() runs Monday to Sunday, with ordinals 0 to 6.
        var weeks = DayOfWeek.values()
        // Monday has ordinal 0, so it needs no rotation. For a Sunday-first locale (ordinal 6),
        // the two slices are [SUNDAY] and [MONDAY..SATURDAY], which concatenate to SUNDAY through
        // SATURDAY.
        if (firstDayOfWeek != DayOfWeek.MONDAY) {
            weeks = weeks.sliceArray(firstDayOfWeek.ordinal..weeks.indices.last) +
                weeks.sliceArray(0 until firstDayOfWeek.ordinal)
        }
        daysOfWeek = weeks
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun getAuth(): FirebaseAuth {
            return FirebaseAuth.getInstance()
        }
    }

    /**
     * Opens the checklist editor with no checklist set. onResult(Checklist?) opens the same sheet
     * with a checklist passed in.
     */
    override fun onFinished() {
        val bottomSheetFragment = CreateChecklistFragment()
        bottomSheetFragment.checklist = null
        bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
    }

    /**
     * Opens the firm list sheet again, with the same arguments that onDaySelected(2) uses.
     */
    override fun onDataChanged() {
        val bottomSheetFragment = ListBusinessFirmsFragment()
        val args = Bundle()
        args.putString("param1", "1")
        args.putString("param2", "2")
        bottomSheetFragment.arguments = args
        bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
    }

    override fun onProgress(progress: Int) {

    }

    /**
     * Makes the chosen firm current. It stores the id under "currentFirm", which setupUi reads
     * back with a default of 1, and then pushes the id into periodSelection.
     */
    override fun onResult(firmId: Int, firmName: String?) {
        Snackbar.make(findViewById(android.R.id.content), firmName.toString(), Snackbar.LENGTH_LONG).show()

        val sharedPreferences = getAppPreferences()
        val editor = sharedPreferences.edit()
        editor.putInt("currentFirm", firmId)
        editor.apply()
        // The account list in setupUi is a switchMap on periodSelection, so a new value here
        // fetches the balances again. setValue must be called on the main thread.
        viewModel.periodSelection.setValue(firmId)
        logAnalyticsEvent("firmSwitched")
    }

    /**
     * month arrives zero-based, so 1 is added before parsing. For example, day 5, month 0 and year
     * Y become "5/1/Y". SimpleDateFormat's dd and MM accept the single digits.
     */
    override fun onEntry(year: Int, month: Int, day: Int, tagForId: String) {
        val adjustedMonth = month + 1

        val liveData = viewModel.selectedDate
        val dateString = "$day/$adjustedMonth/$year"
        // postValue delivers the date on the main thread later, so the header text in setupUi and
        // any later reads of selectedDate.value see it only after that.
        liveData.postValue(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(dateString))
    }

    /**
     * Reopens the checklist sheet for the date currently held in selectedDate.
     */
    override fun refresh() {
        val dateObj: Date = viewModel.selectedDate.value!!

        val bottomSheetFragment = ChecklistFragment()
        bottomSheetFragment.date = dateObj
        bottomSheetFragment.show(supportFragmentManager, "")
    }

    override fun onResult(customer: Checklist?) {
        val bottomSheetFragment = CreateChecklistFragment()
        bottomSheetFragment.checklist = customer
        bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
    }

    /**
     * 1 opens the firm creation sheet and 2 opens the firm list sheet. Any other value does
     * nothing.
     */
    override fun onDaySelected(day: Int) {
        when (day) {
            1 -> {
                val bundle = Bundle()
                bundle.putString("param1", "test")
                bundle.putString("param2", "2")

                val bottomSheetFragment = CreateFirmFragment()

                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
            }
            2 -> {
                val bundle = Bundle()
                bundle.putString("param1", "1")
                bundle.putString("param2", "2")

                val bottomSheetFragment = ListBusinessFirmsFragment()

                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(supportFragmentManager, "bottomSheet")

            }
        }
    }

    /**
     * Logs "calculator" for every option, including unmatched ones. Options 1 to 5 then log their
     * own event and open the matching calculator activity.
     */
    override fun onTabSelected(option: Int) {
        logAnalyticsEvent("calculator")
        when (option) {
            1 -> {
                logAnalyticsEvent("SalesTaxCalculator")
                startActivity(Intent(this, SalesTaxCalculatorActivity::class.java))
            }
            2 -> {
                logAnalyticsEvent("QuickInterestCalculator")
                startActivity(Intent(this, QuickInterestCalculatorActivity::class.java))
            }
            3 -> {
                logAnalyticsEvent("InvoiceCalculator")
                startActivity(Intent(this, InvoiceCalculatorActivity::class.java))
            }
            4 -> {
                logAnalyticsEvent("SimpleCalculator")
                startActivity(Intent(this, SimpleCalculatorActivity::class.java))
            }
            5 -> {
                logAnalyticsEvent("EmiCalculator")
                startActivity(Intent(this, LoanCalculatorActivity::class.java))
            }
        }
    }

    /**
     * Dispatches on identity (===) against the binding's views, which setupUi registers. The first
     * matching branch runs, and a view with no branch is ignored.
     */
    override fun onClick(v: View) {
        when {
            v === binding.cell7 -> {
                val bundle = Bundle()
                bundle.putString("param1", "test")
                bundle.putString("param2", "2")

                val bottomSheetFragment = ManageFirmFragment()

                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
            }
            // firstButton and textView5 lead to the same screen.
            v === binding.firstButton -> startActivity(
                Intent(
                    this,
                    AllAccountsActivity::class.java
                )
            )
            v === binding.textView5 -> startActivity(
                Intent(
                    this,
                    AllAccountsActivity::class.java
                )
            )
            v === binding.img10 -> {
                // Shares a fixed promotional text through a system chooser with an empty title.
                logAnalyticsEvent("appShared")
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "All in one Solution for Accounting needs on Mobile \n\n https://play.google.com/store/apps/details?id=com.pelrerel.easyaccountskt"
                )
                startActivity(Intent.createChooser(shareIntent, ""))
            }
            v === binding.sixthButton -> {
                logAnalyticsEvent("summaryScreen")
                startActivity(Intent(this, AllAccountsSummaryActivity::class.java))
            }
            // Settings open only for a signed-in user. Otherwise the phone sign-in flow starts,
            // and its result returns under request code 123.
            v === binding.moreImage -> if (getAuth().currentUser !== null) {
                startActivity(Intent(this, SettingsActivity::class.java))
            } else {
                startSignIn()
            }
            v === binding.dayImage -> {
                startActivity(Intent(this, CreateAccountActivity::class.java))
            }
            v === binding.thirdButton -> {
                startActivity(Intent(this, CreateAccountActivity::class.java))
            }
            v === binding.secondButton -> {
                startActivity(Intent(this, AllGroupsActivity::class.java))
            }
            v === binding.eleventhButton -> {
                startActivity(Intent(this, ListAccountsByLocationActivity::class.java))
            }
            // adContainer and textView4 both open HelpActivity, with the same sign-in check.
            v === binding.adContainer -> {
                if (getAuth().currentUser !== null) {
                    startActivity(Intent(this, HelpActivity::class.java))
                } else {
                    startSignIn()
                }
            }
            v === binding.textView4 -> {
                if (getAuth().currentUser !== null) {
                    startActivity(Intent(this, HelpActivity::class.java))
                } else {
                    startSignIn()
                }
            }
            v === binding.top -> {
                openMorePopup(v)
            }
            v === binding.tenthButton -> {
                startActivity(Intent(this, CsvToolActivityActivity::class.java))
            }
            v === binding.img11 -> {
                // The sheet receives the selected date as a dd/MM/yyyy string, not as a Date.
                val dateObj: Date = viewModel.selectedDate.value!!
                val dateStr = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(dateObj)

                val bottomSheetFragment = DailyEntriesFragment()

                bottomSheetFragment.selectedDate = dateStr
                bottomSheetFragment.show(supportFragmentManager, "")
            }
            v === binding.fourthButton -> {
                startActivity(Intent(this, DailySummaryActivity::class.java))
            }
            v === binding.fifthButton -> {
                startActivity(Intent(this, MonthlySummaryActivity::class.java))
            }
            // Backup and restore requires a signed-in user. Before opening it, the code shows the
            // user's phone number, and a null number prints as "null" through toString.
            v === binding.seventhButton -> {
                if (getAuth().currentUser !== null) {
                    Snackbar.make(findViewById(android.R.id.content), getAuth().currentUser!!.phoneNumber.toString(), Snackbar.LENGTH_LONG).show()
                    startActivity(Intent(this, FirebaseBackupRestoreActivity::class.java))
                } else {
                    startSignIn()
                }
            }
            // Opens the accounts bottom sheet with the same fixed argument pair that is used for
            // the firm sheets.
            v === binding.eighthButton -> {
                val bundle = Bundle()
                bundle.putString("param1", "test")
                bundle.putString("param2", "2")

                val bottomSheetFragment = AccountsBottomSheetFragment()

                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
            }
            v === binding.cell6 -> {
                logAnalyticsEvent("recentTransactionViewAll")
                startActivity(Intent(this, AllTransactionsActivity::class.java))
            }
            // Opens the checklist sheet for the selected date, as refresh does.
            v === binding.ninthButton -> {
                logAnalyticsEvent("ChecklistOption")
                val dateObj: Date = viewModel.selectedDate.value!!

                val bottomSheetFragment = ChecklistFragment()

                bottomSheetFragment.date = dateObj
                bottomSheetFragment.show(supportFragmentManager, "")
            }
            // Moves the selected date back one day. Calendar.add rolls across month and year
            // boundaries, so the first day of a month steps to the last day of the previous month.
            v === binding.img7 -> {
                val liveData = viewModel.selectedDate

                val dateObj: Date = liveData.value!!
                val calendar1 = Calendar.getInstance()
                calendar1.time = dateObj
                calendar1.add(Calendar.DATE, -1)
                val startDate = calendar1.time
                liveData.postValue(startDate)
            }
            // Moves the selected date forward one day. The last day of a year steps to the first
            // day of the next year.
            v === binding.img8 -> {
                val liveData = viewModel.selectedDate

                val dateObj: Date = liveData.value!!
                val calendar1 = Calendar.getInstance()
                calendar1.time = dateObj
                calendar1.add(Calendar.DATE, 1)
                val startDate = calendar1.time
                liveData.postValue(startDate)
            }
            v === binding.img9 -> {
                val bottomSheetFragment = DatePickerFragment()
                bottomSheetFragment.requestTag = "test"
                bottomSheetFragment.show(supportFragmentManager, "datePicker")
            }
            // The reminder list expects yyyy-MM-dd dates. This view passes param2 "1", and
            // textView6 passes "2", the same pair that openDateSheet uses for ids 5 and 2.
            v === binding.img4 -> {
                val dateObj: Date = viewModel.selectedDate.value!!
                val finalDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dateObj)

                val bottomSheetFragment = ReminderListFragment()
                val bundle = Bundle()
                bundle.putString("date", finalDate)
                bundle.putString("param2", "1")
                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
            }
            v === binding.textView6 -> {
                val dateObj: Date = viewModel.selectedDate.value!!
                val finalDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dateObj)

                val bottomSheetFragment2 = ReminderListFragment()
                val bundle2 = Bundle()
                bundle2.putString("date", finalDate)
                bundle2.putString("param2", "2")
                bottomSheetFragment2.arguments = bundle2
                bottomSheetFragment2.show(supportFragmentManager, "bottomSheet")
            }
            v === binding.twelfthButton -> {
                startActivity(Intent(this, BusinessCardActivity::class.java))
            }
        }
    }

    /**
     * Registered as a property initializer, so the registration happens while the activity is
     * constructed, before it is started, as registerForActivityResult requires. If the user denies
     * the permission, no daily reminder is scheduled.
     */
    val activityResultLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            scheduleDailyReminder(this)
        }
    }

    /**
     * The order matters: window setup, then the binding, then the launch routing. Every route that
     * continues into the dashboard ends in observeAuthState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is applied before super.onCreate and setContentView, so the window is built
        // with it.
        theme.applyStyle(R.style.OptOutEdgeToEdgeEnforcement, false)
        super.onCreate(savedInstanceState)
        setLightStatusBar(window, false)
        // Returning CONSUMED stops the insets from reaching the child views, so the content gets
        // no system-bar padding from insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { _, _ ->
            WindowInsetsCompat.CONSUMED
        }
        // A condition of false lets the splash screen go away as soon as the app is ready to draw.
        installSplashScreen().setKeepOnScreenCondition { false }
        // Setting lifecycleOwner lets LiveData expressions in the layout update while the activity
        // is active.
        binding = DataBindingUtil.setContentView<CalendarScreenBinding>(this, R.layout.activity_chart_all_accounts_monthly_daily_summary_and_expense_report)
            .apply {
                lifecycleOwner = this@MainActivity
            }

        window.statusBarColor = resources.getColor(R.color.pdf_view_background, theme)

        val sharedAPref = getAppPreferences()
        // Defaults to true, so a fresh install with no saved flag goes to WelcomeActivity. finish
        // and return stop the rest of onCreate from running.
        val isFirstTimeLaunch = sharedAPref.getBoolean("IsFirstTimeLaunch", true)
        val appLock = sharedAPref.getBoolean("app_lock", false)

        when {
            isFirstTimeLaunch -> {
                startActivity(Intent(this, WelcomeActivity::class.java))
                finish()
                return
            }
            appLock -> {
                // MyApp.isDebugMode set to true means the lock has already been passed in this
                // process. A recreated activity then skips the credential prompt.
                if (MyApp.isDebugMode) {
                    observeAuthState()
                } else {
                    // The credential prompt needs a secure keyguard (PIN, pattern or password).
                    // Without one, the lock is treated as passed and the dashboard loads at once.
                    val km = getSystemService(KEYGUARD_SERVICE) as KeyguardManager

                    if (km.isKeyguardSecure) {
                        val i = km.createConfirmDeviceCredentialIntent("Authentication required", "password")
                        // The result comes back in onActivityResult under 241. setupUi waits for
                        // that result on this path.
                        startActivityForResult(i, 241)
                    } else {
                        MyApp.isDebugMode = true
                        observeAuthState()
                    }
                }
                // Skips the unconditional observeAuthState below. In the prompt branch, that call
                // happens only after the credential succeeds.
                return
            }
        }
        observeAuthState()
    }

    /**
     * Popup item clicks go to onOptionsItemSelected, so the popup and the options menu share one
     * handler. setForceShowIcon makes the item icons show.
     */
    fun openMorePopup(view: View) {
        val popupMenu = PopupMenu(this, view)
        popupMenu.setForceShowIcon(true)
        popupMenu.menuInflater.inflate(R.menu.menu_layout, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item -> onOptionsItemSelected(item) }
        popupMenu.show()
    }

    /** The "more" popup's items (menu_layout) open the screens MultiListener routes the same ids to. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_all_transactions -> startActivity(Intent(this, AllTransactionsActivity::class.java))
            R.id.nav_monthly_sale_purchase -> startActivity(Intent(this, MonthlySalePurchaseActivity::class.java))
            R.id.nav_summary_by_location -> startActivity(Intent(this, SummaryByLocationActivity::class.java))
            R.id.nav_add_transaction -> startActivity(Intent(this, AddTransactionActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** A row of the home account list opens that account's sheet of recent entries. */
    private fun openAccountSheet(customerId: Int) {
        // The sheet gets the customer id under "customerId" and param2 set to "0".
        val sheet = CustomerListFragment2()
        sheet.arguments = Bundle().apply { putInt("customerId", customerId); putString("param2", "0") }
        sheet.show(supportFragmentManager, "bottomSheet")
    }

    /**
     * Runs on every emission of MyApp.fallbackState, so every step below, including observers,
     * listeners and item decorations, happens again on each emission.
     */
    fun setupUi() {
        with(binding) {
            // Hides the loading animation and shows the controls that stay hidden until setup
            // runs.
            animationView.visibility = View.GONE
            img10.visibility = View.VISIBLE
            dayImage.visibility = View.VISIBLE
            top.visibility = View.VISIBLE
            textScroll.visibility = View.VISIBLE
            noticeText.isSelected = true

            // Premium status is observed only for a signed-in user, because the call is given the
            // FirebaseAuth instance.
            if (getAuth().currentUser !== null) {
                observePrimeStatus(this@MainActivity, getAuth())
            }

            // ViewModelProvider returns the same MainViewModel for this activity on repeated calls
            // and across configuration changes.
            val factory = ViewModelProvider.AndroidViewModelFactory(application)
            viewModel = ViewModelProvider(this@MainActivity, factory)[MainViewModel::class.java]

            // Restores the last chosen firm, or firm 1 if none was saved. Setting periodSelection
            // also starts the account list's switchMap further down.
            val savedFirmID = getAppPreferences().getInt("currentFirm", 1)
            viewModel.periodSelection.setValue(savedFirmID)

            // From API 33 (TIRAMISU), posting notifications needs the runtime POST_NOTIFICATIONS
            // permission. Below that, the reminder is scheduled directly. Any exception here is
            // caught, so the rest of setup still runs.
            try {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        when {
                            ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                                scheduleDailyReminder(this@MainActivity)
                            }
                            else -> {
                                activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            }
                        }
                    }
                    else -> scheduleDailyReminder(this@MainActivity)
                }
            } catch (e: Exception) {
            }

            // Seeds the default tags once per install, on the IO dispatcher. The flag is written
            // right after the launch, so later setups skip the seeding.
            if (!getAppPreferences().getBoolean("colorCodeInserted", false)) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.insertDefaultTags()
                }

                with(getAppPreferences().edit()) {
                    putBoolean("colorCodeInserted", true)
                    apply()
                }

            }

            // The firm's balance heads the screen (MainActivityHandler kind 3), under the chosen date.
            viewModel.periodStart?.observe(this@MainActivity, DashboardItemsSource(MainActivityHandler(this@MainActivity, 3)))

            // Shows the selected date as dd/MM/yyyy and follows every change made by onEntry and
            // the previous and next buttons.
            viewModel.selectedDate.observe(this@MainActivity) {
                dashboardTimePeriod.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it)
            }

            // Every view registered below is routed through onClick and matched by identity there.
            firstButton.setOnClickListener(this@MainActivity)
            sixthButton.setOnClickListener(this@MainActivity)
            moreImage.setOnClickListener(this@MainActivity)
            img10.setOnClickListener(this@MainActivity)
            thirdButton.setOnClickListener(this@MainActivity)
            dayImage.setOnClickListener(this@MainActivity)
            cell7.setOnClickListener(this@MainActivity)
            secondButton.setOnClickListener(this@MainActivity)
            textView5.setOnClickListener(this@MainActivity)
            textView4.setOnClickListener(this@MainActivity)
            eleventhButton.setOnClickListener(this@MainActivity)
            tenthButton.setOnClickListener(this@MainActivity)
            previousImage.setOnClickListener(this@MainActivity)
            seventhButton.setOnClickListener(this@MainActivity)
            fourthButton.setOnClickListener(this@MainActivity)
            fifthButton.setOnClickListener(this@MainActivity)
            adContainer.setOnClickListener(this@MainActivity)
            eighthButton.setOnClickListener(this@MainActivity)
            cell6.setOnClickListener(this@MainActivity)
            ninthButton.setOnClickListener(this@MainActivity)
            img11.setOnClickListener(this@MainActivity)
            img7.setOnClickListener(this@MainActivity)
            img8.setOnClickListener(this@MainActivity)
            img9.setOnClickListener(this@MainActivity)
            img4.setOnClickListener(this@MainActivity)
            textView6.setOnClickListener(this@MainActivity)
            top.setOnClickListener(this@MainActivity)
            twelfthButton.setOnClickListener(this@MainActivity)

            // Background workers are scheduled only for a signed-in user.
            if (getAuth().currentUser != null) {
                scheduleWorkers(this@MainActivity)
            }

            // The ad container is shown only when three checks all pass: the "isPrimeUser"
            // preference is not set, MyApp.premiumState is not true, and hasExceededAccountLimit
            // returns true. Otherwise both the container and the ad view are hidden.
            if (!getAppPreferences().getBoolean("isPrimeUser", false) && MyApp.premiumState.value != true && hasExceededAccountLimit(this@MainActivity)) {
                adContainer.visibility = View.VISIBLE
                if (MyApp.isPremiumUser) {
                    val request = AdRequest.Builder().build()
                    adView.loadAd(request)
                    adView.visibility = View.VISIBLE
                } else {
                    adView.visibility = View.GONE
                }
            } else {
                adContainer.visibility = View.GONE
                adView.visibility = View.GONE
            }

            // The adapter receives its rows from the switchMap observer below, through
            // MainActivityHandler kind 0.
            adapter = AccountsAdapter { customer -> openAccountSheet(customer.customerId) }
            rv1.adapter = adapter
            // The firm's accounts with their balances fill the list (MainActivityHandler kind 0).
            viewModel.periodSelection.switchMap { viewModel.repository.getCustomerBalances(false).asLiveData() }.observe(this@MainActivity, DashboardItemsSource(MainActivityHandler(this@MainActivity, 0)))

            rv1.addItemDecoration(DividerItemDecoration(this@MainActivity, DividerItemDecoration.VERTICAL))

            // The current firm's name (MainActivityHandler kind 4).
            viewModel.periodEnd?.observe(this@MainActivity, DashboardItemsSource(MainActivityHandler(this@MainActivity, 4)))

            // The calendar section is off unless the "calendar_view" preference is true.
            if (getAppPreferences().getBoolean("calendar_view", false)) {
                container3.visibility = View.VISIBLE
                // The daily balances set up the calendar (ActivityObserver kind 5); this month's total heads it.
                viewModel.periodTotal?.observe(this@MainActivity, ActivityObserver(this@MainActivity, 5))
                // Picks the entry whose month string equals YearMonth.now().toString(), which has
                // the form year-month with a zero-padded month. If no entry matches, the total
                // shows 0.0.
                viewModel.periodCount?.observe(this@MainActivity) { months ->
                    val month = (months as List<MonthlyBalanceDto>?)?.firstOrNull { it.month == YearMonth.now().toString() }
                    monthlyTotalTxt.text = "Monthly Income: ₹ ${formatAmount(month?.balance ?: 0.0)}"
                }
            } else {
                container3.visibility = View.GONE
            }

            // Each chip calls openDateSheet with its own id and a date string. Chip 2 starts
            // selected, and notifyDataSetChanged redraws the chips with that selection.
            val modeAdapter = ModeAdapter { id, date -> openDateSheet(id, date) }.apply {
                selectedId = 2
                notifyDataSetChanged()
            }
            chipList.adapter = modeAdapter

            chipList.layoutManager = LinearLayoutManager(this@MainActivity, LinearLayoutManager.HORIZONTAL, false)

            chipList.addItemDecoration(DividerItemDecoration(this@MainActivity, DividerItemDecoration.HORIZONTAL))

            // Passes the observed value to the chips, and a null becomes 0.
            viewModel.periodCount?.observe(this@MainActivity) {
                modeAdapter.updateCount(it ?: 0)
            }

            // The notice row appears only when MyApp.registrationToken is not blank, and it then
            // displays that text.
            if (MyApp.registrationToken.trim().isNotEmpty()) {
                noticeText.text = MyApp.registrationToken
                noticeText.visibility = View.VISIBLE
            } else {
                noticeText.visibility = View.GONE
            }
        }
    }

    /**
     * Routes a chip to its screen by id: 1 opens daily entries, 2 and 5 open the reminder list
     * with param2 "2" and "1", and 4 opens a new transaction. Any other id does nothing.
     */
    fun openDateSheet(id: Int, date: String?) {
        when (id) {
            1 -> {
                val bottomSheetFragment = DailyEntriesFragment()
                bottomSheetFragment.selectedDate = date

                bottomSheetFragment.show(supportFragmentManager, "")
            }
            2 -> {
                // For ids 2 and 5, date must be non-null and in dd/MM/yyyy form, or parse throws.
                // It is then rewritten for the reminder list, so "07/11/yyyy" becomes
                // "yyyy-11-07".
                val incomeDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    .parse(date)!!
                val finalDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(incomeDate)

                val bottomSheetFragment2 = ReminderListFragment()
                val bundle2 = Bundle()
                bundle2.putString("date", finalDate)
                bundle2.putString("param2", "2")
                bottomSheetFragment2.arguments = bundle2
                bottomSheetFragment2.show(supportFragmentManager, "bottomSheet")
            }
            4 -> {
                val mIntent = Intent(this@MainActivity, AddTransactionActivity::class.java)
                // The date string is passed on unchanged under "currentDate".
                mIntent.putExtra("currentDate", date)
                startActivity(mIntent)
            }
            5 -> {
                val incomeDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    .parse(date)!!
                val finalDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(incomeDate)

                val bottomSheetFragment1 = ReminderListFragment()
                val bundle1 = Bundle()
                bundle1.putString("date", finalDate)
                bundle1.putString("param2", "1")
                bottomSheetFragment1.arguments = bundle1
                bottomSheetFragment1.show(supportFragmentManager, "bottomSheet")
            }
        }
    }

    /**
     * Observing MyApp.fallbackState with this activity as lifecycle owner makes setupUi run for
     * the current value once the activity starts, and again for each later emission. Any exception
     * from registering the observer is caught.
     */
    fun observeAuthState() {
        try {
            MyApp.fallbackState.observe(this@MainActivity) {
                setupUi()
            }
        } catch (e: Exception) {
        }
    }

    @Suppress("DEPRECATION")
    fun startSignIn() {
        startActivityForResult(
            AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setTheme(R.style.SignInTheme)
                .setAvailableProviders(listOf(
                    AuthUI.IdpConfig.PhoneBuilder().setDefaultCountryIso("in").build()))
                .build(), 123)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            123 -> {
                val response = IdpResponse.fromResultIntent(data)
                // A successful sign-in stores today under "registeredDate" in dd-MM-yyyy form.
                // That format differs from the dd/MM/yyyy form used elsewhere in this class.
                if (resultCode == RESULT_OK) {
                    Snackbar.make(findViewById(android.R.id.content), "Registered!!", Snackbar.LENGTH_LONG).show()

                    val todayDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
                    val editor = getAppPreferences().edit()
                    editor.putString("registeredDate", todayDate)
                    editor.apply()
                } else {
                    // A null response means the flow ended without returning a response, so a
                    // gentle prompt is shown instead of an error.
                    if (response == null) {
                        Snackbar.make(findViewById(android.R.id.content), "You can do it later too!", Snackbar.LENGTH_LONG).show()
                        return
                    }

                    // A non-null response is assumed to carry an error here. A missing network
                    // gets its own message, and any other error is shown as its text.
                    if (response.error!!.errorCode == ErrorCodes.NO_NETWORK) {
                        Snackbar.make(findViewById(android.R.id.content), "No Internet connection!", Snackbar.LENGTH_LONG).show()
                        return
                    }
                    Snackbar.make(findViewById(android.R.id.content), "${response.error}", Snackbar.LENGTH_LONG).show()
                }
            }
            241 -> {
                // On success, the lock is marked as passed for this process and the dashboard
                // loads. On failure, onBackPressed leaves the screen.
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, "Success: Verified user's identity", Toast.LENGTH_SHORT).show()
                    MyApp.isDebugMode = true
                    observeAuthState()
                } else {
                    Toast.makeText(this, "Failure: Unable to verify user's identity", Toast.LENGTH_SHORT).show()
                    onBackPressed()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        moveTaskToBack(true)
    }
}
