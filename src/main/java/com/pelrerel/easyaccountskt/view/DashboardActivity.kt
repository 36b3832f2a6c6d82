/*
 * Runs the main dashboard screen. It sends taps on its cards to other activities and opens firm
 * bottom sheets through fragment callbacks. It feeds ItemsViewModel LiveData into the list and
 * chart, and handles FirebaseUI phone sign-in. The current firm is shared state: onCreate reads it
 * from app preferences into viewModel.countState, and onResult writes both. The lateinit binding
 * and viewModel are set in onCreate, so every click, callback and chart method depends on onCreate
 * having run first.
 */
package com.pelrerel.easyaccountskt.view

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineData
import units.DisplayUnits
import app.callbacks2.ActivityObserver
import app.callbacks2.BottomSheetFirmPicker as BottomSheetOpener
import app.callbacks2.DashboardListConsumer
import app.callbacks2.FunctionObserver
import app.callbacks2.LabelAxisFormatter
import app.callbacks2.MultiTargetListener
import app.backup.AppHelper
import app.dispatch.MultiHandler
import app.fragments.CreateFirmFragment
import app.fragments.DataChangeListener
import app.fragments.DayCallback
import app.fragments.ListBusinessFirmsFragment as FirmListFragment
import app.fragments.FragmentManagerHolder
import app.fragments.TabSelectListener
import app.prefs.ActivityCallbacks
import app.ui.binding.DashboardBinding2
import app.viewmodel.ItemsViewModel
import adapter.MultiTypeAdapter
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.ErrorCodes
import com.firebase.ui.auth.IdpResponse
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import databinding.DataBinderHolder
import androidx.appcompat.app.AppCompatActivity
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import adapter.CustomerClickListener
import app.ledger.MonthlyBalanceDto
import androidx.lifecycle.LiveData
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry

/**
 * Implements several fragment-facing callback interfaces, so the bottom sheets and helpers given
 * this activity can route selections back into the methods below.
 */
class DashboardActivity : AppCompatActivity(), View.OnClickListener, DayCallback, DataChangeListener,
    FragmentManagerHolder, TabSelectListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreate only; reading any of these three fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MultiTypeAdapter
    lateinit var viewModel: ItemsViewModel
    lateinit var binding: DashboardBinding2

    /**
     * Method code 1 opens the create-firm sheet and code 2 opens the firm list sheet, both under
     * the tag "bottomSheet"; any other code does nothing.
     */
    override fun onDaySelected(method: Int) {
        when(method) {
            1 -> {
                val fragmentManager =  supportFragmentManager
                val bottomSheetFragment = CreateFirmFragment()
            // Pass any data if needed
            val args = Bundle()
            args.putString("param1", "test")
            args.putString("param2", "2")

            bottomSheetFragment.arguments = args

            // show(manager, tag) adds the fragment as a dialog through the activity's support
            // fragment manager.
            bottomSheetFragment.show(fragmentManager, "bottomSheet")
            }

            2 -> {
                val fragmentManager =  supportFragmentManager
                val testAction = FirmListFragment()
                // Pass the necessary data if needed
                val args = Bundle()
                args.putString("param1", "1")
                args.putString("param2", "2")

                testAction.arguments = args

                testAction.show(fragmentManager, "bottomSheet")            }
        }
    }

    /**
     * Maps codes 1 to 4 to the four calculator activities; any other value starts nothing.
     */
    override fun onTabSelected(method: Int) {
        when(method) {
            1 -> {
                val intent = Intent(this,SalesTaxCalculatorActivity::class.java)
                startActivity(intent)
            }

            2 -> {
                val intent = Intent(this,QuickInterestCalculatorActivity::class.java)
                startActivity(intent)
            }

            3 -> {
                val intent = Intent(this,InvoiceCalculatorActivity::class.java)
                startActivity(intent)
            }

            4 -> {
                val intent = Intent(this,SimpleCalculatorActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Shows the returned text, then stores methodType as "currentFirm" so the next onCreate
     * restores it. For example, onResult(3, msg) saves 3, and the next launch starts countState at
     * 3 instead of the default 1.
     */
    override fun onResult(methodType: Int, data: String) {
        Snackbar.make(findViewById(android.R.id.content), data, Snackbar.LENGTH_LONG).show()
        val prefs = AppHelper.getAppPreferences()
        prefs.edit().apply {
            putInt("currentFirm", methodType)
            apply()  // Use apply() for async save or commit() for sync
        }

        // Setting the value also updates observers of countState on this screen now, without
        // waiting for a relaunch; the LiveData value setter must run on the main thread.
        viewModel.countState.value = methodType



    }

    /**
     * Reopens the firm list sheet with the same arguments as onDaySelected(2), so the list shows
     * again after its data changes.
     */
    override fun onDataChanged() {
        val fragmentManager = supportFragmentManager
        val testAction = FirmListFragment()
        // Pass the necessary data if needed
        val args = Bundle()
        args.putString("param1", "1")
        args.putString("param2", "2")

        testAction.arguments = args

        testAction.show(fragmentManager, "bottomSheet")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 123 is the request code that startSignIn passes, so only sign-in results are handled
        // here.
        if (requestCode == 123) {
            val rootView = findViewById<View>(android.R.id.content)
            val response = IdpResponse.fromResultIntent(data)


            // On success it saves today's date as "registeredDate", formatted as two-digit day,
            // two-digit month and four-digit year joined by hyphens, in the device locale.
            if (resultCode == RESULT_OK) {
                // Successfully signed in
                Snackbar.make(rootView, "Registered!!", Snackbar.LENGTH_LONG).show()
                val currentDate = Date()

                // Format the date to a string
                val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                val formattedDate = dateFormat.format(currentDate)
                val prefs = AppHelper.getAppPreferences()
                prefs.edit().apply {
                    putString("registeredDate", formattedDate)
                    apply()  // Use apply() for async save or commit() for sync
                }
            } else {
                // A null response is treated as the user putting off sign-in: a gentle message and
                // no error.
                if (response == null) {
                    Snackbar.make(
                        rootView, "You can do it later too!",
                        Snackbar.LENGTH_LONG
                    ).show()
                    return
                }

                // A network failure gets its own message; any other error code falls through to
                // show the error's text.
                if (response.error!!.errorCode == ErrorCodes.NO_NETWORK) {
                    Snackbar.make(
                        rootView,
                        "No Internet connection!",
                        Snackbar.LENGTH_LONG

                    ).show()
                    return
                }

                Snackbar.make(rootView, "${response.error}", Snackbar.LENGTH_LONG).show()
            }

        }


    }

    /**
     * After the default back handling, it restarts MainActivity with CLEAR_TASK and NEW_TASK. That
     * wipes the task stack, so backing out of MainActivity will not return here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        this.startActivity(intent)
        finish()


    }

    /**
     * Matches the tapped view by identity against binding views, and several views lead to the
     * same destination. Settings, backup/restore and help need a signed-in Firebase user;
     * otherwise sign-in starts and the method returns before any activity launches.
     */
    override fun onClick(view: View) {
        var intent: Intent? = null

        if (view === binding.allAccountsCard) {
            intent = Intent(this, AllAccountsActivity::class.java)
        } else if (view === binding.addAccountButton || view === binding.newAccountCard || view === binding.createAccountCard) {

            intent = Intent(this,CreateAccountActivity::class.java)

        } else if (view === binding.addTransactionCard) {
            intent = Intent(this, AddTransactionActivity::class.java)
        } else if (view === binding.accountsCard) {
            intent = Intent(this, AllAccountsActivity::class.java)
        } else if (view === binding.settingsCard) {
            val auth = FirebaseAuth.getInstance()
            if(auth.currentUser != null){
                intent =  Intent(this, SettingsActivity::class.java)

            }else {
                startSignIn()
                return
            }

        } else if (view === binding.accountsSummaryCard) {
            intent = Intent(this, AllAccountsSummaryActivity::class.java)
        } else if (view === binding.dailySummaryCard) {
            intent = Intent(this, DailySummaryActivity::class.java)
        } else if (view === binding.monthlySummaryCard) {
            intent = Intent(this, MonthlySummaryActivity::class.java)
        } else if (view === binding.csvToolCard) {
            intent = Intent(this, CsvToolActivityActivity::class.java)
        } else if (view === binding.backupRestoreCard) {
            val auth = FirebaseAuth.getInstance()
            if(auth.currentUser != null) {
                intent = Intent(this, FirebaseBackupRestoreActivity::class.java)

            }else {
                startSignIn()
                return
            }

        } else if (view === binding.helpCard || view === binding.helpButton) {
            val auth = FirebaseAuth.getInstance()
            intent = if(auth.currentUser != null) {
                Intent(this, HelpActivity::class.java)

            }else {
                startSignIn()
                return
            }

        } else if (view === binding.allTransactionsCard) {
            intent = Intent(this, AllTransactionsActivity::class.java)
        } else if (view === binding.locationAccountsCard) {
            intent = Intent(this, ListAccountsByLocationActivity::class.java)
        } else if (view === binding.groupsCard) {
            intent = Intent(this, AllGroupsActivity::class.java)
        }else if (view === binding.accountGroupsCard) {
            intent = Intent(this, AllGroupsActivity::class.java)
        }else if (view === binding.locationSummaryCard) {
            intent = Intent(this, SummaryByLocationActivity::class.java)
        }

        // A null intent means the view matched no branch. optionsCard never reaches here, because
        // its listener is replaced in onCreate.
        if (intent != null) startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applies a style resource by numeric id to the theme before super.onCreate and
        // setContentView, so inflated views pick it up. Passing false keeps attributes the theme
        // already defines.
        theme.applyStyle(2132017540, false)
        super.onCreate(savedInstanceState)
        binding = DataBinderHolder.setContentView(this, R.layout.dashboard)
        // With a lifecycle owner, LiveData bound in the layout updates only while this activity is
        // active.
        binding.setLifecycleOwner(this)
        window.statusBarColor = getResources().getColor(R.color.quantum_grey100, this.getTheme())

        val multiHandler = MultiHandler(this, ActivityCallbacks(application))

        // The view model comes from MultiHandler, which is built with this activity and
        // ActivityCallbacks over the application.
        viewModel = multiHandler.getViewModel(ItemsViewModel::class.java)
        val prefs = AppHelper.getAppPreferences()
        // Restores the firm saved by onResult, or 1 when none has been stored yet.
        viewModel.countState.value = prefs.getInt("currentFirm", 1)




        // Background workers and the prime-status observer start only when a Firebase user is
        // signed in.
        if (FirebaseAuth.getInstance().currentUser != null) {
            AppHelper.scheduleWorkers(this)
            AppHelper.observePrimeStatus(
                this,
                FirebaseAuth.getInstance()
            )
        }


        val isPrime = prefs.getBoolean("isPrimeUser", false)

        // A native ad loads only when all four conditions hold: prefs do not mark the user prime,
        // premiumState is not true, the account limit is exceeded, and the config is active. A
        // null premiumState counts as not premium. In every other case the ad container is hidden.
        if (!isPrime && MyApp.premiumState.value != true && AppHelper.hasExceededAccountLimit(this)) {
            if (MyApp.isConfigActive) {
                AppHelper.loadNativeAd(this, binding.adContainer,binding.helpCard,false)

            }else {

                binding.adContainer.visibility = View.GONE
            }
        } else {
            binding.adContainer.visibility = View.GONE
        }

        // List item clicks go through MultiTargetListener, which is built with this activity.
        val dashboardItemsSource: CustomerClickListener = MultiTargetListener(this)
        adapter = MultiTypeAdapter(dashboardItemsSource)

        binding.dashboardList.setAdapter(adapter)
        // Adds a vertical divider between dashboard list rows.
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.dashboardList.addItemDecoration(decoration)


        // Three of these sources use safe calls, so a null LiveData gets no observer. Each is
        // wrapped in a DashboardListConsumer with its own index, from 0 to 3; itemsState is
        // observed without a null check.
        viewModel.itemsLiveData?.observe(this, FunctionObserver(DashboardListConsumer(this, 0), 4))

            viewModel.itemsState.observe(this, FunctionObserver(DashboardListConsumer(this, 1), 4))


        viewModel.summaryLiveData?.observe(this, FunctionObserver(DashboardListConsumer(this, 2), 4))


        viewModel.detailsLiveData?.observe(this, FunctionObserver(DashboardListConsumer(this, 3), 4))


        // Totals are observed through ActivityObserver rather than a list consumer.
        viewModel.totalsLiveData?.observe(
            this,
            ActivityObserver(
                this,
                4
            )
        )

        binding.allAccountsCard.setOnClickListener(this)
        binding.createAccountCard.setOnClickListener(this)
        binding.addTransactionCard.setOnClickListener(this)
        binding.allTransactionsCard.setOnClickListener(this)
        binding.accountsCard.setOnClickListener(this)
        binding.settingsCard.setOnClickListener(this)
        binding.locationAccountsCard.setOnClickListener(this)
        binding.accountsSummaryCard.setOnClickListener(this)
        binding.dailySummaryCard.setOnClickListener(this)
        binding.monthlySummaryCard.setOnClickListener(this)
        // This listener is overwritten by the BottomSheetOpener set on optionsCard below, because
        // a view holds only one click listener.
        binding.optionsCard.setOnClickListener(this)
        binding.csvToolCard.setOnClickListener(this)
        binding.backupRestoreCard.setOnClickListener(this)
        binding.helpButton.setOnClickListener(this)
        binding.helpCard.setOnClickListener(this)
        binding.groupsCard.setOnClickListener(this)
        binding.accountGroupsCard.setOnClickListener(this)
        binding.addAccountButton.setOnClickListener(this)
        binding.newAccountCard.setOnClickListener(this)
        binding.locationSummaryCard.setOnClickListener(this)

        // Both sheet triggers use BottomSheetOpener, with index 0 for the button and index 1 for
        // the options card.
        binding.bottomSheetButton.setOnClickListener(BottomSheetOpener(this,0))
        binding.optionsCard.setOnClickListener(BottomSheetOpener(this,1))

    }

    /**
     * Builds one LineDataSet from viewModel.pendingItems cast to List<Entry>, styles it, wraps it
     * in LineData and hands it to the chart. Where a property is set twice, the later value wins,
     * so line width ends at 3 dp and highlight width at 0.5 dp, both converted to pixels.
     */
    fun setupChartData() {
        val values = viewModel.pendingItems as List<Entry>
        val chartDataSet = LineDataSet(values, "Credit Debit Difference")
        chartDataSet.setDrawVerticalHighlightIndicator(true)
        chartDataSet.setDrawHorizontalHighlightIndicator(true)
        chartDataSet.highlightLineWidth = 0.5f
        chartDataSet.highlightLineWidth = DisplayUnits.dpToPx(0.5f)
        Color.rgb(140, 234, 255)
        chartDataSet.lineWidth = 2.5f
        chartDataSet.mode = LineDataSet.Mode.LINEAR
        chartDataSet.setCircleColors(null)
        chartDataSet.circleHoleColor = Color.WHITE
        chartDataSet.circleRadius = 8f
        chartDataSet.circleHoleRadius = 4f
        chartDataSet.cubicIntensity = 0.2f
        chartDataSet.setDrawCircles(true)
        chartDataSet.setDrawCircleHole(true)

        val fillColors = ArrayList<Int>()
        chartDataSet.setCircleColors(fillColors)
        fillColors.clear()
        fillColors.add(Color.rgb(140, 234, 255))
        chartDataSet.lineWidth = DisplayUnits.dpToPx(3f)
        chartDataSet.valueTextSize = DisplayUnits.dpToPx(10f)
        chartDataSet.mode = LineDataSet.Mode.LINEAR

        // Makes sure the data set's colors list exists, then replaces its contents with a single
        // red line color.
        val lineColor = Color.parseColor("#ff0000")
        if (chartDataSet.colors == null) {
            chartDataSet.colors = ArrayList()
        }
        chartDataSet.colors.clear()
        chartDataSet.colors.add(lineColor)

        val circleColor = ContextCompat.getColor(this, R.color.colorPrimary)
        // circleColors is the same list object as fillColors, so clearing it drops the cyan entry;
        // the list ends holding only colorPrimary.
        val circleColors = fillColors
        circleColors.clear()
        circleColors.add(circleColor)
        chartDataSet.valueTextSize = DisplayUnits.dpToPx(10f)

        // Add datasets to the chart data
        val dataSets = ArrayList<LineDataSet>()
        dataSets.add(chartDataSet)

        // The chart reads the whole data from this LineData wrapper around the single data set.
        val data = LineData(dataSets)
        // LineData takes its bounds from this data set.
        data.calcMinMax()


        // notifyDataSetChanged recomputes the chart's internal state from the new data, and
        // invalidate then redraws it.
        binding.lineChart.setData(data)
        binding.lineChart.notifyDataSetChanged()
        binding.lineChart.invalidate()

    }

    /**
     * Reveals the chart by animating its phaseX from 0 to 1 over 1200 ms with ease-in-out, then
     * styles the axes and legend. X labels are taken from the current value of itemsState, cast to
     * a list of monthly balances.
     */
    fun styleChart() {
        // Apply chart animations
        val monthlyBalanceList = viewModel.itemsState as LiveData<List<MonthlyBalanceDto>>?
        val chartAnimator = binding.lineChart.animator
        // ObjectAnimator drives the chart animator's phaseX property by name, so the line draws
        // progressively from left to right.
        val animator = ObjectAnimator.ofFloat(chartAnimator, "phaseX", 0f, 1f)
        animator.setInterpolator(Easing.EaseInOutQuad)
        animator.setDuration(1200L)
        // Each animation frame redraws the chart.
        animator.addUpdateListener { binding.lineChart.postInvalidateOnAnimation() }
        animator.start()

        // Chart description and title styling
        binding.lineChart.description.isEnabled = false
        binding.lineChart.description.text = "Monthly Credit Debit Difference"

        // X-Axis Styling
        binding.lineChart.xAxis.setDrawGridLines(false)
        binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.lineChart.setPinchZoom(false)
        // A granularity of 1 keeps the axis from placing labels between whole x values.
        binding.lineChart.xAxis.granularity = 1f
        binding.lineChart.xAxis.isGranularityEnabled = true
        val labelFormatter = LabelAxisFormatter()
        labelFormatter.values = arrayOf()
        // Labels are copied once per call: a null LiveData or value gives an empty list, and later
        // itemsState changes need another styleChart call.
        labelFormatter.labels = monthlyBalanceList?.value?.map { it.month } ?: emptyList<String>()
        binding.lineChart.xAxis.valueFormatter = labelFormatter

        // Only the left axis is shown; the extra right offset keeps the last point and label from
        // touching the edge.
        binding.lineChart.axisRight.isEnabled = false
        binding.lineChart.extraRightOffset = 20f
        binding.lineChart.axisLeft.setDrawAxisLine(false)
        binding.lineChart.axisRight.setDrawAxisLine(false)


        // Customize Legend
        binding.lineChart.legend.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        binding.lineChart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        binding.lineChart.legend.orientation = Legend.LegendOrientation.VERTICAL
        // The legend text size is converted from dp to pixels, like the data set sizes above.
        binding.lineChart.legend.textSize = DisplayUnits.dpToPx(12f)
        binding.lineChart.legend.form = Legend.LegendForm.LINE

    }

    /**
     * Offers phone sign-in only, defaulting the country to "in". onClick calls this when no user
     * is signed in, and the result returns to onActivityResult under request code 123.
     */
    fun startSignIn() {
        // Choose authentication providers
        val providers = listOf(
            AuthUI.IdpConfig.PhoneBuilder().setDefaultCountryIso("in").build()
        )
        startActivityForResult(
            AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(providers)
                .build(),
            123
        )
    }

}
