/*
 * Drives a full-screen form for creating or editing one customer ledger entry, with date, amount,
 * debit/credit type, details, an optional calculation and an attachment. onCreate reads the
 * customer and transaction ids from the launching Intent into the view model and then chooses
 * between edit mode (loads and observes the stored entry) and new-entry mode (pre-fills the date).
 * Pickers for dates, accounts, attachments and calculators report back through the listener
 * callbacks, which fill form fields and view-model fields that the submit branch of onClick later
 * reads. Submitting validates the form, builds a CustomerTransaction and hands the follow-up work
 * to SaveTransactionAction once the view model's save job completes.
 */
package com.pelrerel.easyaccountskt.view

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.android.gms.ads.AdRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.backup.AppHelper
import app.callbacks2.ActivityObserver
import app.callbacks2.FunctionObserver
import app.callbacks2.SaveTransactionAction
import app.callbacks2.TransactionFormObserver
import app.ui.binding.SettingsFormBindingBase
import app.fragments.AttachmentImageFragment
import app.fragments.BankAccountFragment
import app.fragments.CalculatorSheetFragment
import app.fragments.CustomerListFragment
import app.fragments.DatePickerFragment
import app.fragments.EntryListener
import app.fragments.ItemListener
import app.fragments.TextConsumer
import app.ledger.model.CustomerTransaction
import app.prefs.ActivityCallbacks
import app.viewmodel.TransactionViewModel5

/**
 * Serves as its own listener for the date picker (onEntry), the account list (onItemSelected), the
 * attachment sheet (accept) and every clickable field (onClick), so each picker writes straight
 * back into this form.
 */
class AddTransactionActivity : AppCompatActivity(), EntryListener, View.OnClickListener,
    TextConsumer, ItemListener
{

    // Assigned in onCreate by DataBindingUtil, so it can't be read before onCreate runs.
    lateinit var binding: SettingsFormBindingBase
    lateinit var viewModel: TransactionViewModel5
    // Loaded from the "transaction_message" preference in onCreate; when true, the submit branch
    // passes a readable summary of the entry to SaveTransactionAction, and when false it passes an
    // empty string.
    var transactionMessageEnabled = false
    // Loaded from the "edit_double_entry" preference; in edit mode it decides whether linked
    // mappings are loaded and observed as well.
    var editDoubleEntry = false
    // Calculation text from the launching Intent or from the calculator result; when it is
    // non-empty the submit branch appends it on a new line to both details and message.
    var calculation = ""


    // The attachment path is kept in viewModel.searchQuery, which the submit branch stores on the
    // transaction and the errorText click passes on to the viewer, and an empty path resets the
    // label to its prompt.
    override fun accept(attachmentPath: String)
    {
        viewModel.searchQuery = attachmentPath
        if (attachmentPath !="")
        {
            binding.errorText.text ="1 Attachment"
        } else
        {
            binding.errorText.text ="Add Attachment >>"
        }
    }
    // localId 1 means the primary picker (addressInput, opened with localIdentifier 1), and any
    // other value means the secondary picker (zipInput). The two sides must differ: with primary 7
    // already chosen, picking 7 as the secondary matches pageSize and is rejected; picking as the
    // primary the id already held in retryCount is rejected as well.
    override fun onItemSelected(partyId: Int, localId: Int, partyName: String) {
        // Validate primary account selection
        if (viewModel.pageIndex == partyId || viewModel.pageSize == partyId) {
            if (localId != 1) {
                Toast.makeText(this, "can not be same as primary account!", Toast.LENGTH_SHORT).show()
                return
            }
        }

        if (viewModel.retryCount == partyId && localId == 1) {
            Toast.makeText(this, "can not be same as primary account!", Toast.LENGTH_SHORT).show()
            return
        }

        // Handle selection
        if (localId == 1) {
            binding.addressInput.setText(partyName)
            viewModel.pageSize =partyId
        } else {
            viewModel.retryCount =partyId
            binding.zipInput.setText(partyName)
        }
    }
    // Writes the picked values into the date field as month, then day + 1, then year, joined by
    // slashes; requestTag is not checked, so any date picker shown by this activity ends up here.
    override fun onEntry(year: Int, day: Int, month: Int, tagForId: String) {

        val selectedDate = (month.toString()+"/"+ (day + 1) + "/" + year)
        binding.cityInput.setText(selectedDate)


    }
    // Handles only request code 123, which the avatarImage click uses to start
    // SimpleCalculatorActivity; cancelled results and other codes change nothing.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Check which request we're responding to
        if (resultCode == RESULT_OK) {
            if (requestCode==123) {

                calculation = data?.getStringExtra("calculation")?:""
                val calculationValue = data?.getDoubleExtra("calculationValue", 0.0)
                // Only a positive result replaces the amount, so a missing extra (0.0) or a
                // negative value such as -5.0 leaves the typed amount unchanged.
                if (calculationValue != null && calculationValue != 0.0 && calculationValue > DEFAULT_VALUE) {
                    binding.editTextAmount.setText(calculationValue.toString())
                }
                // The calculation row is shown even when the returned text is empty, unlike
                // onCreate, which hides it in that case.
                binding.zipLayout.visibility = View.VISIBLE
                binding.phoneInput.setText(calculation)
            }
        }
    }
    // Views are matched by identity against the binding, so only views registered with
    // setOnClickListener(this) in onCreate, or addressInput in the no-customer case, can reach
    // these branches.
    override fun onClick(v: View?)
    {

        if (v === binding.cityInput)
        {
            val fragmentManager = supportFragmentManager
            val date = DatePickerFragment()
            date.requestTag = "test"
            date.show(fragmentManager, "datePicker")

        } else if (v === binding.errorText)
        {
                val fragmentManager = supportFragmentManager
                val calculationSheetFragment = AttachmentImageFragment()
                val attachmentPath = viewModel.searchQuery
                val bundle = Bundle()
                bundle.putString("attachmentPath", attachmentPath)
                // The viewer gets the flag as the string "1", not as a boolean.
                bundle.putString("isReadOnly", "1")
                calculationSheetFragment.arguments = bundle
                calculationSheetFragment.show(fragmentManager, "bottomSheet")

        }
        else if (v === binding.zipInput)
        {
            // Opens the customer list for the secondary account; localIdentifier 0 makes
            // onItemSelected fill zipInput and retryCount.
            val transactionDetailFragment = CustomerListFragment()
            val fragmentManager = supportFragmentManager
            val args = Bundle()
            args.putInt("list_option", 2)
            args.putString("location", "2")
            args.putInt("localIdentifier", 0)
            transactionDetailFragment.arguments = args

            transactionDetailFragment.show(fragmentManager, "bottomSheet")

        }
        else if (v === binding.addressInput)
        {
            // The primary account can only be picked when no customer id came with the Intent;
            // otherwise the customer from the Intent is the primary side.
            if (viewModel.pageIndex == DEFAULT_VALUE)
            {
                val transactionDetailFragment = CustomerListFragment()
                val fragmentManager = supportFragmentManager
                val args = Bundle()
                args.putInt("list_option", 2)
                args.putString("location", "2")
                args.putInt("localIdentifier", 1)
                transactionDetailFragment.arguments = args

                transactionDetailFragment.show(fragmentManager, "bottomSheet")
            }
        }
        else if (v === binding.titleText)
        {
                val bankAccountFragment = BankAccountFragment()
                bankAccountFragment.selectedAccount =null
                val fragmentManager = supportFragmentManager
                bankAccountFragment.show(fragmentManager, "bottomSheet")

        }
        else if (v === binding.subtitleText)
        {
                val calculationSheetFragment = CalculatorSheetFragment()
                val fragmentManager = supportFragmentManager
                calculationSheetFragment.show(fragmentManager, "bottomSheet")

        }
        else if (v === binding.avatarImage)
        {
            val intent = Intent(this, SimpleCalculatorActivity::class.java)
            intent.putExtra("mode","fromEntry")
            startActivityForResult(intent,123)

        }
        else if (v === binding.submitButton)
        {
            // The firm id falls back to 1 when the "currentFirm" preference is not set.
            val preferences = AppHelper.getAppPreferences()
            val currentFirm = preferences.getInt("currentFirm", 1)
            val amount = binding.editTextAmount.text.toString().trim().replace(",","")
            val selectedDate = binding.cityInput.text.toString()
            val creditAccount = binding.countryInput.text.toString().trim()
            var details = creditAccount
            var message = ""
            val intDetails = 0
            var type: String
            var typeInt: Int
            // The third radio option means debit ("Dr", type code 2), and any other selection
            // means credit ("Cr", type code 1).
            if (binding.optionThreeRadio.isChecked)
            {
                type = "Dr"
                typeInt = 2
            }
            else
            {
                type = "Cr"
                typeInt = 1
            }

            if (amount.isEmpty())
            {
                Toast.makeText(this, "Amount can not be empty!!", Toast.LENGTH_SHORT).show()
                binding.editTextAmount.requestFocus()
                return

            }

            if (selectedDate.isEmpty())
            {
                Toast.makeText(this, "Date can not be empty!!", Toast.LENGTH_SHORT).show()
                binding.cityInput.requestFocus()
                return
            }

            // In double-entry mode both account names are appended to the typed text, so "Rent"
            // with zipInput "Cash" and addressInput "Bank" gives details "Rent/Cash" and message
            // "Rent/Bank".
            if (viewModel.isSyncing)
            {
                details = creditAccount + "/" + binding.zipInput.text.toString()
                message = creditAccount + "/" + binding.addressInput.text.toString()

            }

            if (calculation.isNotEmpty()) {
                details = "$details\n$calculation"
                message = "$message\n$calculation"

            }
            // The customer id from the Intent takes precedence; if it is 0, the primary account
            // chosen through the picker is used, and if that is also 0 the save stops.
            var selectedId =viewModel.pageIndex

            if (selectedId == 0)
            {
                selectedId = viewModel.pageSize
            }
            if (selectedId == 0)
            {
                Toast.makeText(this, "please select a customer name to add entry!!", Toast.LENGTH_SHORT).show()
                return
            }

            val timeStamp = System.currentTimeMillis()
            val transaction = CustomerTransaction(null, selectedId, timeStamp,
                    amount.toDouble(), AppHelper.parseDate(selectedDate),
                    details, typeInt, intDetails,
                    viewModel.searchQuery,
                    currentFirm)

            val tranId =viewModel.selectedId
            // Any transaction id other than 0 marks an update: the existing id is kept and synced
            // is reset to 0, while 0 creates a new row and logs a different analytics event.
            if (tranId == null || tranId !=0)
            {
                transaction.id = viewModel.selectedId
                transaction.synced =0
                AppHelper.logAnalyticsEvent("transactionUpdated")
            }
            else
            {
                AppHelper.logAnalyticsEvent("transactionCreated")
            }

            var transactionMessage=""

            // Single quotes in the details are doubled, so "Bob's" appears as "Bob''s" in the
            // summary text.
            val tranType ="New Transaction Added of Amount $amount/- $type for Date $selectedDate" +
                    " \nDetails : " + Pattern.compile("'").matcher(creditAccount).replaceAll("''").trim()


            transactionMessage = if (transactionMessageEnabled)
            {
                tranType
            } else
            {
                ""
            }

            // The save job's completion handler receives all the form values, so any follow-up
            // work that depends on the stored row runs only after loadTimestamp's job has
            // finished.
            viewModel.loadTimestamp(transaction).
            invokeOnCompletion(SaveTransactionAction(this, amount, selectedDate, message, intDetails, currentFirm, creditAccount, details, transactionMessage))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?)
    {
           // The style is applied to the theme before super.onCreate, so the window and views
           // created later already use the full-screen dialog style.
           theme.applyStyle(R.style.FullScreenDialogStyle, false)
            super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_entry_settings)
        // A lifecycle owner lets LiveData-bound expressions in the layout refresh on their own.
        binding.setLifecycleOwner(this)


        window.statusBarColor = resources.getColor(com.pelrerel.easyaccountskt.R.color.md_theme_surface, theme)

        val actionBar = supportActionBar
        if (actionBar != null) {
            val drawable = ColorDrawable(getColor(com.pelrerel.easyaccountskt.R.color.title_color))
            actionBar.setBackgroundDrawable(drawable)
        }

        val actionBar1 = supportActionBar
        actionBar1?.show()


        val factory = ActivityCallbacks(application)
        val dispatch = ViewModelProvider(this, factory)

        viewModel = dispatch[TransactionViewModel5::class.java]

        // Both ids fall back to 0 when the extra is absent: customer id 0 means no customer was
        // preselected, and transaction id 0 means a new entry.
        viewModel.pageIndex = intent.getIntExtra("customerId", DEFAULT_VALUE)
        viewModel.selectedId = intent.getIntExtra("transactionId", DEFAULT_VALUE)
        calculation = intent.getStringExtra("calculation")?:""
        val calculationValue = intent.getDoubleExtra("calculationValue", 0.0)


        val prefs = AppHelper.getAppPreferences()
        val isPrime = prefs.getBoolean("isPrimeUser", false)
        val premiumState = MyApp.premiumState.value

        // Ads load only when the user is neither prime nor premium, has exceeded the account limit
        // and MyApp.isConfigActive is true; in every other case the ad view is hidden.
        val isNoAds = isPrime || premiumState == true

        if (!isNoAds && AppHelper.hasExceededAccountLimit(this))
        {
            if (MyApp.isConfigActive)
            {
                val builder = AdRequest.Builder()
                val adRequest = builder.build()
                binding.adView.loadAd(adRequest)
            }
            else
            {
                binding.adView.visibility = View.GONE
            }
        }
        else
        {
            binding.adView.visibility = View.GONE
        }

        // A calculation handed in by the caller pre-fills the form the same way a calculator
        // result does in onActivityResult, and without one the calculation row is hidden and
        // cleared.
        if (calculation.isNotEmpty())
        {
            if (calculationValue != 0.0 && calculationValue > DEFAULT_VALUE)
            {
                binding.editTextAmount.setText(calculationValue.toString())
            }

            binding.zipLayout.visibility = View.VISIBLE
            binding.phoneInput.setText(calculation)
        }else
        {
            binding.zipLayout.visibility = View.GONE
            binding.phoneInput.setText("")
        }

        val currentDate = intent.getStringExtra("currentDate")

        transactionMessageEnabled = AppHelper.getAppPreferences().getBoolean("transaction_message", false)
        editDoubleEntry = AppHelper.getAppPreferences().getBoolean("edit_double_entry", false)
        val countries = resources.getStringArray(R.array.countries_array)

        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, countries)
        binding.countryInput.setAdapter(adapter)
        val customerId = viewModel.pageIndex

        // With a preselected customer, its data is loaded and observed through
        // TransactionFormObserver mode 0. Without one, addressInput is made clickable but not
        // focusable, so a tap opens the account list instead of the keyboard.
        if (customerId != DEFAULT_VALUE)
        {
            viewModel.viewModelScope.launch {
                viewModel.loadTotalLiveData(customerId)
            }

            viewModel.transactionsLiveData?.let { data2->
                val customerObserver = TransactionFormObserver(this, 0)
                data2.observe(this,FunctionObserver(customerObserver, 0)
                )
            }
        } else
        {
            binding.addressInput.isEnabled =true
            binding.addressInput.isFocusable =false
            binding.addressInput.setOnClickListener(this)
        }


        // Any non-zero transaction id means edit mode: the stored entry is loaded and observed
        // through ActivityObserver, and with editDoubleEntry its linked mappings are observed
        // through TransactionFormObserver mode 1.
        if (viewModel.selectedId == null || viewModel.selectedId !=0) {
            val transId = viewModel.selectedId!!
            viewModel.viewModelScope.launch {
                viewModel.loadStatsLiveData(transId)
            }

            viewModel.balanceLiveData?.let { data1->
                val transactionObserver = ActivityObserver(this, 0)
                data1.observe(this,transactionObserver)
            }


            if (editDoubleEntry) {
                 val transactionId =
                        viewModel.selectedId!!
                viewModel.viewModelScope.launch {
                    viewModel.loadLinkedMappings(transactionId)
                }

                viewModel.currencyLiveData?.let { data ->
                    val customerObserver = TransactionFormObserver(this, 1)
                    data.observe(this,
                        FunctionObserver(customerObserver, 0)
                    )
                }
            }
        } else
        {
            // A new entry's date comes from the "currentDate" extra when it is non-empty and
            // otherwise from today, in dd/MM/yyyy format.
            if (currentDate != null && currentDate.isNotEmpty()) {

                binding.cityInput.setText(currentDate)
            }
            else
            {
                val currentDate = Date()
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val formattedDate: String = dateFormat.format(currentDate)
                binding.cityInput.setText(formattedDate)
            }
            binding.editTextAmount.requestFocus()

        }

        binding.cityInput.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        binding.errorText.setOnClickListener(this)

        val transactionId = viewModel.selectedId
        // The secondary-account picker is wired only for new entries, so an edited entry keeps its
        // counter account.
        if (transactionId != null && transactionId == 0)
        {
            binding.zipInput.setOnClickListener(this)
        }


        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.avatarImage.setOnClickListener(this)

        val textInputEditText = binding.editTextAmount

        // Mode 2 of the same observer class watches the amount field as the user types.
        val consumer = TransactionFormObserver(this, 2)
        AppHelper.bindTextWatcher(textInputEditText, consumer)
    }

    // The sync menu appears only for new entries; edits get no menu, and true is still returned.
    // The switch is unchecked in double-entry mode, and its title names the mode that a tap
    // switches to.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val id = viewModel.selectedId
        if (id != null && id == 0) {
            val inflater = menuInflater
            inflater.inflate(R.menu.sync_menu, menu)

            val registerSwitch = menu?.findItem(R.id.registerSwitch)
            if (registerSwitch != null) {
                val preferences = AppHelper.getAppPreferences()
                val isDouble = preferences.getBoolean("isDoubleEntry", false)
                if (isDouble) {
                    // Restores the last chosen mode from the "isDoubleEntry" preference, which
                    // onOptionsItemSelected writes.
                    viewModel.isSyncing = true
                    registerSwitch.isChecked = false
                    registerSwitch.title = "Normal"
                    binding.cardView.visibility = View.VISIBLE
                }
                else {
                    viewModel.isSyncing = false
                    registerSwitch.isChecked = true
                    registerSwitch.title = "Double"
                    binding.cardView.visibility = View.GONE
                }
            }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection.
        when (item.itemId) {
            R.id.registerSwitch -> {

                // Toggles between single and double entry, updates viewModel.isSyncing and the
                // visibility of cardView to match, and saves the choice for the next new entry.
                if (!item.isChecked) {
                    // Switch to single entry mode and remember the choice.
                    viewModel.isSyncing = false
                    item.isChecked = true
                    item.title = "Double"
                    binding.cardView.visibility = View.GONE
                    val preferences = AppHelper.getAppPreferences()
                    preferences.edit().putBoolean("isDoubleEntry", false).apply()
                }
                else {
                    // Switch to double entry mode and remember the choice.
                    viewModel.isSyncing = true
                    item.isChecked = false
                    item.title = "Normal"
                    binding.cardView.visibility = View.VISIBLE
                    val preferences = AppHelper.getAppPreferences()
                    preferences.edit().putBoolean("isDoubleEntry", true).apply()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    // Closes the activity on the main thread, so a caller on a background thread can use it.
    fun loadCustomerData() {
        CoroutineScope(Dispatchers.Main).launch {
            finish()
        }
    }


    // Opens Main2Activity with a message from the main thread, using a new Main-dispatcher scope
    // for the call.
    fun loadCustomerDataByName(name: String) {


        CoroutineScope(Dispatchers.Main).launch {
            startMainWithMessage(this@AddTransactionActivity, name)
        }
    }


    companion object
    {
        const val DEFAULT_VALUE = 0

        // Passes the Intent's customer id, which is 0 when the form was opened without one,
        // together with the message to Main2Activity.
        fun startMainWithMessage(context: AddTransactionActivity, msg: String) {
            val intent = Intent(context, Main2Activity::class.java)
            intent.putExtra("customerId", context.viewModel.pageIndex)
            intent.putExtra("Message", msg)
            context.startActivity(intent)
        }
    }
}
