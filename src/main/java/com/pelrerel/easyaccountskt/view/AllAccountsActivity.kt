/*
 * Dashboard screen that lists account balances and routes its buttons to the app's other screens.
 * onCreate wires it up in order: binding, status bar, an ad banner decision, a DashboardViewModel
 * whose loadCustomerBalances is started and whose loadingState is observed, the list adapter, and
 * then listeners on the buttons, chips, search field and list scroll. The ad banner is hidden for
 * prime or premium users and for anyone under the account limit. Otherwise it loads only while
 * MyApp.isConfigActive is true, and the help button's visibility then follows Firebase sign-in.
 * Clicks open other activities or a customer picker bottom sheet. onEntry turns the `customer`
 * field into a prefilled "Settle Balance" entry sheet.
 */
package com.pelrerel.easyaccountskt.view

import androidx.recyclerview.widget.DividerItemDecoration
import adapter.ModeAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.ActivityCallbacks
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.android.gms.ads.AdRequest
import com.google.firebase.auth.FirebaseAuth
import app.ui.binding.BaseDetailBinding
import app.fragments.CustomerListFragment
import app.fragments.EditEntryFragment
import app.fragments.EntryListener
import app.fragments.ItemListener
import app.ledger.SummaryDto
import app.callbacks2.AccountFilterListener
import app.callbacks2.ScrollProgressListener
import app.callbacks2.ToggleClickListener
import app.observers.ViewUpdater
import app.backup.MultiTextWatcher
import app.backup.AppHelper.Companion.getAppPreferences
import app.backup.AppHelper.Companion.hasExceededAccountLimit
import app.backup.AppHelper.Companion.openMainActivity
import app.viewmodel.DashboardViewModel
import kotlin.math.absoluteValue

/**
 * Deprecation warnings are silenced for the whole class, which covers the onBackPressed override.
 */
@Suppress("DEPRECATION")
class AllAccountsActivity : AppCompatActivity(), View.OnClickListener, ItemListener, EntryListener {
    lateinit var adapter: ModeAdapter
    lateinit var binding: BaseDetailBinding
    lateinit var viewModel: DashboardViewModel
    /**
     * Only onEntry reads this field, and it does nothing while the field is null. Nothing in this
     * class assigns it, so it must be set from outside before a date is picked.
     */
    var customer: SummaryDto? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(R.style.Theme_PelreRel, false)
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.setContentView(this, R.layout.base_detail)

        binding.setLifecycleOwner(this)
        // Set status bar color
        window.statusBarColor = resources.getColor(R.color.colorPrimary, theme)

        val uniqueUserId = MyApp.uniqueUserId

        val prefs = getAppPreferences()
        // If user not in premium, load the ad
        if (prefs.getBoolean("isPrimeUser", false) || MyApp.premiumState.value == true || !hasExceededAccountLimit(
                this)
        ) {
            binding!!.adView.visibility = View.GONE
        } else {

            // If the config is inactive, the banner stays hidden even for users past the limit.
            if(MyApp.isConfigActive) {
                val auth = FirebaseAuth.getInstance()
                // thirdButton opens HelpActivity. Its visibility is changed only on this ad path,
                // and here it is shown only to a signed-in user.
                if (auth.currentUser != null) {
                    binding!!.thirdButton.visibility = View.VISIBLE

                } else {
                    binding!!.thirdButton.visibility = View.GONE

                }
                val adRequest = AdRequest.Builder().build()
                binding!!.adView.loadAd(adRequest)
            }else{
                binding!!.adView.visibility = View.GONE
            }
        }
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        val dashboardViewModel = ViewModelProvider(this, factory).get(DashboardViewModel::class.java)
        dashboardViewModel.loadCustomerBalances()
        viewModel = dashboardViewModel
        // The toggle group starts on exclude_group before any listeners are attached.
        binding!!.buttonToggleGroup.check(R.id.exclude_group)

        // The toggle buttons share one listener class and are told apart by its second argument.
        // The filter chips below follow the same pattern.
        binding!!.sixthButton.setOnClickListener(ToggleClickListener(
            this,
            0
        ))


        binding!!.firstButton.setOnClickListener(ToggleClickListener(
            this,
            1
        ))
        adapter = ModeAdapter(ActivityCallbacks(this))
        // Attach the adapter to the accounts list
        binding!!.itemList.adapter = adapter
        // loadingState is nullable; when it is null, no observer is attached.
        viewModel.loadingState?.observe(this, ViewUpdater(this, 2))
        binding!!.itemList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding!!.searchInput.addTextChangedListener(MultiTextWatcher(this, 1))
        binding!!.addButton.setOnClickListener(this)
        binding!!.thirdButton.setOnClickListener(this)
        binding!!.fifthButton.setOnClickListener(this)
        binding!!.fourthButton.setOnClickListener(this)
        binding!!.secondButton.setOnClickListener(this)
        binding!!.editButton.setOnClickListener(this)
        binding!!.titleView.setOnClickListener(this)
        binding!!.deleteButton.setOnClickListener(this)

        binding!!.firstChip.setOnCheckedChangeListener(AccountFilterListener(this, 0))
        binding!!.secondChip.setOnCheckedChangeListener(AccountFilterListener(this, 1))
        binding!!.thirdChip.setOnCheckedChangeListener(AccountFilterListener(this, 2))


        binding!!.itemList.setOnScrollChangeListener(
            ScrollProgressListener(this)
        )

    }

    /**
     * Stores the index of the first fully visible row under "accountsListScrollPosition".
     * RecyclerView reports -1 when no row is fully visible. Any exception, such as a layout
     * manager that is not a LinearLayoutManager, is swallowed and nothing is saved.
     */
    fun saveScrollPosition() {
        try {

            val uniqueUserId = MyApp.uniqueUserId

            val editor = getAppPreferences().edit()
            val layoutManager = binding.itemList.layoutManager
            val linearLayoutManager = layoutManager as LinearLayoutManager
            // Get the position of the first completely visible item
            editor.putInt(
                "accountsListScrollPosition",
                linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            )
            // apply commits to memory at once and writes to disk in the background.
            editor.apply()
        } catch (ignored: Exception) {
        }
    }

    override fun onClick(v: View) {
        // editButton and titleView return early. Like addButton, both open CreateAccountActivity.
        if (v === binding!!.editButton) {
            startActivity(Intent(this, CreateAccountActivity::class.java))
            return
        }

        if (v === binding!!.titleView) {
            startActivity(Intent(this, CreateAccountActivity::class.java))
            return
        }
        if (v === binding!!.addButton) {
            val intent = Intent(this, CreateAccountActivity::class.java)
            startActivity(intent)
        } else if (v === binding!!.fifthButton) {
            startActivity(Intent(this, AddTransactionActivity::class.java))
        } else if (v === binding!!.fourthButton) {
            startActivity(Intent(this, MonthlySummaryActivity::class.java))
        } else if (v === binding!!.secondButton) {
            startActivity(Intent(this, MonthlySalePurchaseActivity::class.java))
        } else if (v === binding!!.thirdButton) {
            startActivity(Intent(this, HelpActivity::class.java))
        } else if (v === binding!!.deleteButton) {
            // The delete button does not delete anything here. It opens a CustomerListFragment
            // bottom sheet configured by the arguments below.
            val accountsListFragment = CustomerListFragment()
            val args = Bundle()
            // These arguments configure the picker bottom sheet. The keys must match what
            // CustomerListFragment reads.
            args.putInt("list_option", 1)
            args.putString("location", "2")
            args.putInt("localIdentifier", 0)
            accountsListFragment.arguments = args
            accountsListFragment.show(supportFragmentManager, "bottomSheet")
        }
    }
    /**
     * Only the id is used; position and itemText are ignored. The id is passed to Main2Activity as
     * "customerId".
     */
    override fun onItemSelected(id: Int, position: Int, itemText: String?) {
        val intent = Intent(this, Main2Activity::class.java)
        intent.putExtra("customerId", id)
        startActivity(intent)
    }
    /**
     * Both branches switch the same eight views to opposite states, so a view added to one branch
     * must also be added to the other.
     */
    fun setLoading(value: Boolean) {
        if (value) { // Show the loading layout and hide the recycler views and other UI elements
            binding!!.contentContainer.visibility = View.VISIBLE
            binding!!.itemList.visibility = View.GONE
            binding!!.historyList.visibility = View.GONE
            binding!!.subtitleView.visibility = View.GONE
            binding!!.addButton.visibility = View.GONE
            binding!!.inputLayout.visibility = View.GONE
            binding!!.buttonToggleGroup.visibility = View.GONE
            binding!!.deleteButton.visibility = View.GONE
        } else { // Hide the loading layout and show the recycler views and other UI elements
            binding!!.contentContainer.visibility = View.GONE
            binding!!.itemList.visibility = View.VISIBLE
            binding!!.historyList.visibility = View.VISIBLE
            binding!!.subtitleView.visibility = View.VISIBLE
            binding!!.addButton.visibility = View.VISIBLE
            binding!!.inputLayout.visibility = View.VISIBLE
            binding!!.buttonToggleGroup.visibility = View.VISIBLE
            binding!!.deleteButton.visibility = View.VISIBLE
        }
    }
    override fun onEntry(year: Int, monthOfYear: Int, dayOfMonth: Int, tagForId: String) {
        // monthOfYear counts from zero, as in Android's date picker, hence the +1. Day 5, month 0,
        // year Y gives "5/1/Y".
        val entryDate = "$dayOfMonth/${(monthOfYear + 1)}/$year"
        if (customer != null) {
            val customerPos = customer!!.customerId
            // The sheet gets the balance's absolute value, and the sign picks the type. A balance
            // of -150 gives amount 150 and type 1, 150 gives type 2, and 0 gives amount 0 and type
            // 1.
            val balance = customer!!.balance.absoluteValue
            val type = if (customer!!.balance > 0) 2 else 1
            val bottomSheetFragment = EditEntryFragment()
            // The sheet's firmId receives the customer's id.
            bottomSheetFragment.firmId = customerPos
            bottomSheetFragment.description = entryDate
            bottomSheetFragment.amount = balance
            bottomSheetFragment.note = "Settle Balance"
            bottomSheetFragment.type = type
            bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
        }
    }
    /**
     * super is not called, so pressing back runs openMainActivity instead of the default finish.
     */
    override fun onBackPressed() {
        openMainActivity(this)
    }
}
