package com.pelrerel.easyaccountskt.view

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.SettingsBindingBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ledger.model.Customer
import app.backup.AppHelper
import app.viewmodel.TransactionViewModel3

/**
 * Screen for creating a customer account or editing one. The "customerId" extra picks the mode:
 * DEFAULT_ID (0, also used when the extra is absent) means a new account, and any other value is
 * the id to edit.
 */
class CreateAccountActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding : SettingsBindingBase
    lateinit var viewModel: TransactionViewModel3

    companion object {
        // This value is used as the default ID for a new customer entry.
        const val DEFAULT_ID = 0
    }

    // This function is called when the activity is created.
    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply a custom theme to the activity.
        theme.applyStyle(R.style.Theme_PelreRel, false)
        // The theme style is applied before super.onCreate so it is in place before any view is
        // inflated.
        super.onCreate(savedInstanceState)

        // Inflate the layout for this activity using data binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_account)
        // Needed so LiveData used in the layout's binding expressions updates the views.
        binding.lifecycleOwner = this

        // --- AdMob Ad Loading Logic ---
        val isPrime = AppHelper.getAppPreferences().getBoolean("isPrimeUser", false) || MyApp.premiumState.value == true

        // Ads show only for non-prime users past the account limit, and only while
        // MyApp.isConfigActive. The interstitial also needs exceedsAccountLimit. In every other
        // case the banner is hidden.
        if (!isPrime && AppHelper.hasExceededAccountLimit(this)) {
            if (MyApp.isConfigActive) {
                val adRequest = AdRequest.Builder().build()
                binding.adView.loadAd(adRequest)
                if (AppHelper.exceedsAccountLimit(this)) {
                    AppHelper.loadInterstitialAd(this)
                }
            } else {
                binding.adView.visibility = View.GONE
            }
        } else {
            binding.adView.visibility = View.GONE
        }

        // --- Window and Action Bar Customization ---
        window.statusBarColor = resources.getColor(R.color.black, theme)
        supportActionBar?.hide()

        // --- ViewModel Initialization ---
        val application: Application = getApplication()
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        val provider = ViewModelProvider(this, factory)
        // Initialize the CreateAccountViewModel
        viewModel = provider.get(TransactionViewModel3::class.java)
        // Get the customer ID passed from the previous activity. Defaults to 0 if not passed.
        viewModel.selectedCustomerId = intent.getIntExtra("customerId", DEFAULT_ID)
        // The loads run in viewModelScope, so they survive a configuration change. The observers
        // below fill the views when the data arrives.
        viewModel.viewModelScope.launch {
            viewModel.loadGroups()
        }
        viewModel.viewModelScope.launch { viewModel.loadPlaces() }
        // The ?. means an observer is attached only if places is already non-null at this point.
        viewModel.debitBalance?.observe(this) { places ->
            binding.autoCompleteInput.setAdapter(
                ArrayAdapter(this, android.R.layout.simple_list_item_1, places)
            )
        }

        // New accounts offer the group list; existing accounts are loaded for editing.
        if (viewModel.selectedCustomerId == DEFAULT_ID) {
            viewModel.groups?.observe(this) { groups ->
                binding.spinner.adapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_dropdown_item,
                    groups.map { it.name }
                )
            }
        } else {
            // The value was assigned from getIntExtra just above, so it is not null here.
            val customerId = viewModel.selectedCustomerId!!
            viewModel.viewModelScope.launch {
                viewModel.loadCustomer(customerId)
            }
            // Name, place, mobile number and the password field are restored, so saving keeps them.
            viewModel.customerTransactions?.observe(this) { customer ->
                binding.nameInput.setText(customer?.name)
                binding.autoCompleteInput.setText(customer?.location)
                binding.textInput.setText(customer?.contact)
                binding.passwordInput.setText(customer?.refId)
            }
        }

        // --- Click Listeners ---
        binding.button.setOnClickListener(this)
        binding.statusText.setOnClickListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.pick_contacts, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.contacts) {
            pickContact()
        }
        // super is still called, so items other than contacts keep their default handling.
        return super.onOptionsItemSelected(item)
    }

    // Handles the result of the contact picker intent.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the contact pick started from pickContact or
        // onRequestPermissionsResult.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val contactUri = data?.data
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )

            if (contactUri != null) {
                // use closes the cursor after reading. It also accepts a null result from query.
                contentResolver.query(contactUri, projection, null, null, null).use { cursor ->
                    if (cursor != null && cursor.moveToFirst()) {
                        // getColumnIndex returns -1 for a column the provider did not return, so
                        // each field is set only when its column exists.
                        val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)

                        if (numberIndex >= 0) {
                            val mobileNumber = cursor.getString(numberIndex)
                            binding.textInput.setText(mobileNumber)
                        }
                        if (nameIndex >= 0) {
                            val contactName = cursor.getString(nameIndex)
                            binding.nameInput.setText(contactName)
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Handles clicks on the buttons in the layout.
    override fun onClick(view: View?) {
        // The views are compared by identity, because both views share this listener.
        if (view === binding.button) {
            // Check if user needs to upgrade before saving.
            if (!AppHelper.isPrimeUser() && AppHelper.exceedsAccountLimit(this) && MyApp.isConfigActive) {
                val dialog = AppHelper.buildTwoButtonDialog(
                    "Go Premium",
                    "You can add unlimited accounts with premium version.",
                    "Check Plan",
                    "Not now",
                    this
                ) { startActivity(Intent(this, HelpActivity::class.java)) }
                dialog.show()
            } else {
                saveAccount()
            }
        } else if (view === binding.statusText) {
            pickContact()
        }
    }

    // Handles the result of a permission request (e.g., for READ_CONTACTS).
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            2 -> { // Corresponds to the request from pickContact()
                // grantResults is empty when the request is interrupted, so the size is checked
                // before index 0.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // The picker can fail to start, for example when no app handles
                        // ACTION_PICK. The error is shown instead of crashing.
                        startActivityForResult(
                            Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                            1
                        )
                    } catch (e: Exception) {
                        Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this, "Please go ahead with manual input..", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Saves the new or updated account details to the database.
     */
    fun saveAccount() {
        // Get user input from fields.
        var name = binding.nameInput.text.toString().trim()
        // Only name and place are required. Mobile number and password may be saved empty.
        val place = binding.autoCompleteInput.text.toString().trim()
        var mobileNo = binding.textInput.text.toString().trim()
        var pwd = binding.passwordInput.text.toString().trim()

        // Validate user input.
        if (name.isEmpty()) {
            val rootView: View = findViewById(android.R.id.content)
            Snackbar.make(rootView, "Name can not be empty!!", Snackbar.LENGTH_SHORT).show()
            binding.nameInput.requestFocus()
            return
        }

        if (place.isEmpty()) {
            val rootView: View = findViewById(android.R.id.content)
            Snackbar.make(rootView, "Location can not be empty!!", Snackbar.LENGTH_SHORT).show()
            binding.autoCompleteInput.requestFocus()
            return
        }

        // Prepare the customer object for the current firm.
        val currentFirmID = AppHelper.getAppPreferences().getInt("currentFirm", 1)
        // The id starts null for a new account. An edit sets it below so the save targets the
        // existing row.
        val customer = Customer(null, name, place, mobileNo, pwd, currentFirmID)

        // Handle account creation vs. update logic.
        if (viewModel.selectedCustomerId == DEFAULT_ID) { // Creating a new account
            AppHelper.logAnalyticsEvent("accountCreated")
            if (binding.toggle.isChecked) {
                // If the group spinner is enabled, find the selected group's ID (none while no group exists).
                viewModel.selectedGroupId = viewModel.groups?.value?.firstOrNull {
                    it.name == binding.spinner.selectedItem.toString()
                }?.id
            } else {
                // A null group id means the account is saved without a group.
                viewModel.selectedGroupId = null
            }
        } else { // Updating an existing account
            customer.id = viewModel.selectedCustomerId
            AppHelper.logAnalyticsEvent("accountUpdated")
        }

        // Insert or update the customer in the database.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.saveCustomer(customer)
        }.invokeOnCompletion { finish() }
    }

    /** A watched rewarded ad (offered when the account limit is reached) lets this account be saved. */
    fun onRewardEarned() = saveAccount()

    /**
     * Initiates the process of picking a contact from the device's contact list.
     * It first checks for the necessary READ_CONTACTS permission.
     */
    fun pickContact() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Both branches request READ_CONTACTS with code 2, which onRequestPermissionsResult
            // handles. Only the toast's context differs.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                Toast.makeText(this, "This App needs to access your Contact List.", Toast.LENGTH_LONG).show()
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS),2)
            } else {
                Toast.makeText(applicationContext, "This App needs to access your your Contact List..", Toast.LENGTH_LONG).show()
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), 2)
            }
        } else {
            // Permission is granted, start the contact picker intent.
            startActivityForResult(
                Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                1 // Request code for contact pick
            )
        }
    }
}
