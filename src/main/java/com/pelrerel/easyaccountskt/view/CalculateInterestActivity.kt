/*
 * Works out the interest on a set of ledger transactions, shows the total, and exports it as a
 * shareable PDF. onCreate loads the transactions, either from an id list in the intent or by the
 * "customerId" extra, puts a MixedAdapter into the view model and observes the item list with
 * InterestResultCallback. onEntry and onAmountChanged, the EntryListener and AmountListener
 * callbacks, store the date, interval and rate on the adapter and recompute the total shown in
 * textView. The PDF menu item first asks the system for a target document, and onActivityResult
 * then writes the report there from the same adapter state.
 */
package com.pelrerel.easyaccountskt.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import app.backup.AppHelper
import app.callbacks.CallbackRouter
import app.callbacks.PdfReports
import app.callbacks2.InterestResultCallback
import app.fragments.InterestCalculationParametersFragment
import app.dispatch.MultiHandler
import app.fragments.AmountListener
import app.fragments.EntryListener
import app.prefs.ActivityCallbacks
import app.ui.binding.AdRecyclerTextBaseBinding
import app.viewmodel.TransactionViewModel
import adapter.MixedAdapter
import app.ledger.InterestCalculation
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.android.gms.ads.AdRequest
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CalculateInterestActivity : AppCompatActivity() , EntryListener, AmountListener {

    /**
     * Holds date, items, ids and the adapter, whose dateFilter, callback (the interval) and rate
     * are read by onAmountChanged, onActivityResult and showBottomSheet. It is set in onCreate, so
     * none of those may run before it.
     */
    lateinit var viewModel: TransactionViewModel
    lateinit var binding: AdRecyclerTextBaseBinding

    /**
     * The month is shifted by one, so a month value of 0 is written as 1, and the day is not
     * zero-padded. The bottom sheet is then reopened so that it reads the new viewModel.date.
     */
    override fun onEntry(year: Int, month: Int, day: Int, tagForId: String) {
        viewModel.date.value = "$day/${month+1}/$year"
        showBottomSheet()
    }

    /**
     * Stores the chosen date as dateFilter, the interval as callback and the rate as text, then
     * sums the interest of every adapter item. The items must be InterestCalculation entries, or
     * the cast fails.
     */
    override fun onAmountChanged(date: String, rate: Double, interval: String) {
        viewModel.date.value = date
        viewModel.adapter.dateFilter = date
        viewModel.adapter.notifyDataSetChanged()
        viewModel.adapter.callback = interval
        viewModel.adapter.notifyDataSetChanged()
        viewModel.adapter.rate = rate.toString()
        viewModel.adapter.notifyDataSetChanged()
        val list = viewModel.adapter.items as List<InterestCalculation>
        val interest = DoubleArray(list.size)
        for (i in list.indices) {
            val am = viewModel.adapter.rate.toDouble()
            // Each entry gets the rate, today's date formatted by AppHelper, and the value
            // AppHelper.calculateInterest gives between the entry's date and the filter date for
            // the interval. The !! makes an unparseable dateFilter throw.
            interest[i] = list[i].totalInterest(am, AppHelper.formatDate(Date()), AppHelper.calculateInterest(list[i].date,AppHelper.parseDate(viewModel.adapter.dateFilter)!!,viewModel.adapter.callback as String).value )
        }
        // An empty list sums to 0.0, so the text shows a total of 0.0.
        val interestCount = interest.sum()
        // The sum is scaled by 100 before Math.round and divided by 100 after, so 12.345 is passed in
        // as 1234.5.
        val finalInterest = "Total Interest :- ${Math.round(interestCount*100.0)/100.0} /-"
        // onActivityResult reads this text back as the total printed in the PDF, so it must be set
        // before an export.
        binding.textView.text = finalInterest
    }

    companion object {
        /**
         * Fallback for a missing "customerId" extra, which is stored in viewModel.dayOffset.
         */
        const val DEFAULT_ID = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Request code 1 matches the ACTION_CREATE_DOCUMENT request made from the PDF menu item. A
        // result without a uri, or a null descriptor, ends silently.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            resultData?.data?.also { uri ->
                try {
                    contentResolver.openFileDescriptor(uri, "w")?.use { parcelFileDescriptor ->
                        FileOutputStream(parcelFileDescriptor.fileDescriptor).use { stream ->
                            val list = viewModel.items?.value
                            val filter = viewModel.adapter.dateFilter
                            val callback = viewModel.adapter.callback as String
                            // The rate stored as text by onAmountChanged is parsed here. A value
                            // that is not a number throws NumberFormatException, which neither
                            // catch clause handles.
                            val rate = viewModel.adapter.rate.toDouble()
                            val total = binding.textView.text.toString()
                            PdfReports.writeInterestReport(stream,list,filter,callback,rate,total)
                            // Create the ACTION_SEND intent for sharing
                            val sharingIntent = Intent()
                            sharingIntent.action = Intent.ACTION_SEND
                            sharingIntent.type = "application/pdf"
                            // The shared stream is the same uri the report was just written to.
                            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
                            // Same premium test as in onCreate: the promotional text is added only
                            // when neither the "isPrimeUser" preference nor MyApp.premiumState is
                            // true.
                            val shouldInstall = AppHelper.getAppPreferences().getBoolean("isPrimeUser", false)
                            // Add the advertising text if the user is not premium
                            if (!shouldInstall && MyApp.premiumState.value != true) {
                                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                                    "Shared via Accounts Plus App. \n Download now from Play Store: https://play.google.com/store/apps/details?id=com.pelrerel.easyaccountskt")
                            }
                            startActivity(sharingIntent)
                        }
                    }
                } catch (e: FileNotFoundException) {
                    // Failures are logged and shown to the user.
                    e.printStackTrace()
                    Snackbar.make(findViewById(android.R.id.content), "Could not write the report", Snackbar.LENGTH_LONG).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Snackbar.make(findViewById(android.R.id.content), "Could not write the report", Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is applied before super.onCreate and before the layout is inflated.
        theme.applyStyle(2132017540, false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ad_recycler_text_base)
        binding.lifecycleOwner = this
        window.statusBarColor = resources.getColor(R.color.white, theme)
        supportActionBar?.let {
            it.setBackgroundDrawable(ColorDrawable(getColor(R.color.warm)))
            it.setDisplayHomeAsUpEnabled(true)
            it.elevation = 0f
        }
        val viewModelFactory = ActivityCallbacks(application)
        viewModel = MultiHandler(this, viewModelFactory).getViewModel(TransactionViewModel::class.java)
        // Cleared before filling, so ids from any earlier use of this view model are not mixed in.
        viewModel.ids.clear()
        // With an id list, only those transactions are loaded through getTransactions. Otherwise
        // "customerId", or 0 when absent, goes into dayOffset and getTransactionsByPerson is used.
        if (intent.getIntegerArrayListExtra("transactionIdList") != null) {
            intent.getIntegerArrayListExtra("transactionIdList")?.let { viewModel.ids.addAll(it) }
            viewModel.viewModelScope.launch {
                viewModel.getTransactions()
            }
        } else {
            viewModel.dayOffset = intent.getIntExtra("customerId", DEFAULT_ID)
            viewModel.viewModelScope.launch {
                viewModel.getTransactionsByPerson()
            }
        }
        // Ads load only for a non-premium user who is past AppHelper's account limit while
        // MyApp.isConfigActive. Every other branch hides adView.
        val isPremiumUser = AppHelper.getAppPreferences().getBoolean("isPrimeUser", false) || MyApp.premiumState.value == true
        if(!isPremiumUser) {
            if (AppHelper.hasExceededAccountLimit(this)) {
                if(MyApp.isConfigActive) {
                    val adRequest = AdRequest.Builder().build()
                    binding.adView.loadAd(adRequest)
                }else{
                    binding.adView.visibility = View.GONE
                }
            }else{
                binding.adView.visibility = View.GONE
            }
        }
        else{
            binding.adView.visibility = View.GONE
        }

        viewModel.adapter =
            MixedAdapter(
                CallbackRouter(this,6)
            )
        val  recyclerView= binding.recyclerView
        recyclerView.adapter = viewModel.adapter
        // With no filter date yet, today's date in dd/MM/yyyy becomes the date the interest is
        // computed up to.
        if (viewModel.adapter.dateFilter.isEmpty()) {
            val date = Date()
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val formattedDate = format.format(date)
            viewModel.adapter.dateFilter = formattedDate
            viewModel.adapter.notifyDataSetChanged()
        }
        // The rate from default shared preferences, 1.0 when unset, is passed to
        // InterestResultCallback. adapter.rate is not set here.
        val rate = PreferenceManager.getDefaultSharedPreferences(this).getFloat("rateOfInterest", 1.0f)
        // If items is null, no observer is attached and the list stays empty.
        viewModel.items?.observe(this, InterestResultCallback(this, rate)::invoke)
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_interest, menu)
        return true
    }

    /**
     * Both branches fall through to the super call, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        when (item.itemId) {
            R.id.it_date -> {
                showBottomSheet()
            }
            R.id.it_pdf ->{
                Snackbar.make(findViewById(android.R.id.content), "Exporting PDF", Snackbar.LENGTH_LONG).show()
                try {
                    @SuppressLint("SimpleDateFormat") val timeStamp: String =
                        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                            Date()
                        )
                    val fileName = "PDF_${timeStamp}_"
                    val storageDir: File? = this.externalCacheDir
                    // With a null externalCacheDir, File.createTempFile uses the default temporary
                    // directory. The file supplies the suggested title and, on API 26 and later,
                    // the picker's initial uri.
                    val photoFile = File.createTempFile(
                        fileName,  /* prefix */
                        ".pdf",  /* suffix */
                        storageDir /* directory */
                    )
                    photoFile?.also {
                        val photoURI: Uri =
                            FileProvider.getUriForFile(
                                this,
                                this.getResources().getString(R.string.file_provider_authority),
                                photoFile
                            )
                        val fileIntent: Intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                            // Filter to only show results that can be "opened", such as
                            // a file (as opposed to a list of contacts or timezones)
                            addCategory(Intent.CATEGORY_OPENABLE)

                            // Create a file with the requested MIME type.
                            type = "application/pdf"
                            putExtra(Intent.EXTRA_TITLE, photoFile.name)

                            // Optionally, specify a URI for the file that should appear in the
                            // system file picker when it loads.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                putExtra(DocumentsContract.EXTRA_INITIAL_URI, photoURI)
                            }
                        }
                        // The chosen document comes back to onActivityResult under request code 1.
                        startActivityForResult(fileIntent, 1)
                    }
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    Snackbar.make(findViewById(android.R.id.content), "Could not export PDF", Snackbar.LENGTH_LONG).show()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the parameter sheet with the current date, rate and interval. An unset date is passed
     * as the text "null", and a callback that is not a String makes the cast throw.
     */
    fun showBottomSheet() {
        val bottomSheetFragment: BottomSheetDialogFragment = InterestCalculationParametersFragment.newInstance(
        viewModel.date.value.toString(),
        viewModel.adapter.rate, viewModel.adapter.callback as String)
        bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
    }
}
