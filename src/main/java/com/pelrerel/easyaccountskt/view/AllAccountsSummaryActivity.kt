/*
 * Shows every account's balance in a list, with credit and debit titles, an optional banner ad,
 * PDF export and a toggle that hides zero balances. onCreate builds the view, gets
 * BalanceViewModel and observes its balanceLiveData, whose emissions reach the list adapter
 * through a SummaryObserver; firmLiveData is observed separately. The menu handlers do not query
 * storage. They read the latest balanceLiveData value, then either refill the same adapter or
 * start a PDF export on a background thread. onActivityResult writes the report into a Uri
 * returned for request code 1 and then shares that Uri, and every method here reads viewModel, so
 * onCreate must run first.
 */
package com.pelrerel.easyaccountskt.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.FileProvider
import app.callbacks2.FunctionObserver
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.callbacks.CallbackRouter
import app.callbacks.PdfReports
import app.ui.binding.AllAccountsSummaryBinding
import app.backup.AppHelper
import app.callbacks2.ActivityObserver
import app.callbacks2.FileShareTask
import app.callbacks2.SummaryObserver
import adapter.CustomerBalanceAdapter as ListSummaryAdapter
import app.viewmodel.BalanceViewModel
import app.dispatch.MultiHandler
import app.prefs.ActivityCallbacks
import com.google.android.material.snackbar.Snackbar
import binder.DataBinderHolder
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.ads.AdRequest
import clicks.ClickHandler

class AllAccountsSummaryActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other use; being lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AllAccountsSummaryBinding
    /**
     * Set in onCreate; the menu handler and onActivityResult both read its balanceLiveData, so
     * they rely on onCreate having run first.
     */
    lateinit var viewModel: BalanceViewModel

    /**
     * Acts only on request code 1 with RESULT_OK and a non-null data Uri, and ignores every other
     * result. The Uri is opened for writing and filled from the current balance list, which can be
     * null if nothing has loaded yet. The same Uri is then offered to other apps as
     * application/pdf.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            resultData?.data?.also { uri ->
                try {
                    // If openFileDescriptor returns null, nothing is written or shared; the use
                    // blocks close the descriptor and stream even when an exception is thrown.
                    contentResolver.openFileDescriptor(uri, "w")?.use { pfd ->
                        FileOutputStream(pfd.fileDescriptor).use {
                            // Write content to file
                            val data = viewModel.balanceLiveData?.value
                            PdfReports.writeSummaryReport(it, data, "")

                            val sharingIntent = Intent()
                            sharingIntent.action = Intent.ACTION_SEND
                            sharingIntent.type = "application/pdf"
                            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
                            startActivity(sharingIntent)
                        }
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    Snackbar.make(findViewById(android.R.id.content), "PDF export failed", 0).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Snackbar.make(findViewById(android.R.id.content), "PDF export failed", 0).show()
                }
            }
        }
    }

    /**
     * Order matters here: theme before super.onCreate, the view model before the observers that
     * read it, and the adapter attached before observing so the first emission has a list to fill.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the style is in place when the window and its views are
        // created; false keeps attributes already set by the manifest theme.
        theme.applyStyle(R.style.AppTheme, false)
        super.onCreate(savedInstanceState)
        binding = DataBinderHolder.setContentView(this@AllAccountsSummaryActivity, R.layout.all_accounts_summary)
        binding.lifecycleOwner = this@AllAccountsSummaryActivity
        window.statusBarColor = resources.getColor(R.color.header_summary_blue, theme)
        // The action bar gets the nav_bg colour only when one exists; with a theme that has none,
        // both blocks are skipped.
        if (supportActionBar != null) {
            val colorDrawable2: Drawable = ColorDrawable(this.getColor(R.color.nav_bg))
            supportActionBar?.let {
                it.setBackgroundDrawable(colorDrawable2)
            }
        }

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        val application = this.application
        val initializer = ActivityCallbacks(application)
        val viewModelStoreOwner = this@AllAccountsSummaryActivity
        // Must come before the observers below, which read balanceLiveData and firmLiveData from
        // this view model.
        viewModel = MultiHandler(viewModelStoreOwner, initializer).getViewModel(BalanceViewModel::class.java)
        binding.creditTitle.text = AppHelper.getCreditLabel()
        binding.debitTitle.text = AppHelper.getDebitLabel()
        // An ad loads only when all of these hold: the isPrimeUser preference is false,
        // premiumState is not true (null counts as not premium), hasExceededAccountLimit returns
        // true and MyApp.isConfigActive is set. Every other case sets the ad view to GONE so it
        // takes no space.
        if (!AppHelper.getAppPreferences().getBoolean("isPrimeUser", false) && MyApp.premiumState.value != true && AppHelper.hasExceededAccountLimit(this@AllAccountsSummaryActivity)) {
            if (MyApp.isConfigActive) {
                val adRequest = AdRequest.Builder().build()
                binding.adView.loadAd(adRequest)
            } else binding.adView.visibility = View.GONE
        } else binding.adView.visibility = View.GONE
        binding.addEntry.setOnClickListener(ClickHandler(this@AllAccountsSummaryActivity, 4))
        val callback = CallbackRouter(this@AllAccountsSummaryActivity, 5)
        // The menu handler later gets this adapter back by casting binding.recycler.adapter, so
        // the recycler must keep a ListSummaryAdapter.
        val customerBalanceAdapter = ListSummaryAdapter(callback)
        binding.recycler.adapter = customerBalanceAdapter
        val accountLiveData = viewModel.balanceLiveData
        // The observer is tied to this activity's lifecycle, so updates arrive only while it is
        // started and stop on destroy; it receives the same adapter that the menu handler refills.
        accountLiveData?.observe(this@AllAccountsSummaryActivity, FunctionObserver(SummaryObserver(0, customerBalanceAdapter, this@AllAccountsSummaryActivity), 3))
        val decoration = DividerItemDecoration(this@AllAccountsSummaryActivity, DividerItemDecoration.VERTICAL)
        binding.recycler.addItemDecoration(decoration)
        val firmLiveData = viewModel.firmLiveData
        // firmLiveData is nullable as well; when it is null, no firm observer is registered.
        firmLiveData?.observe(this@AllAccountsSummaryActivity, ActivityObserver(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_activity_menu, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    /**
     * Every item, including the two handled here, falls through to super, and its result is
     * returned.
     */
    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.pdf1) {
            val data = viewModel.balanceLiveData?.value
            // Export runs only for a non-null, non-empty balance list; otherwise a message is
            // shown and no file is created.
            if (data != null && !data.isEmpty()) {
                Snackbar.make(findViewById(android.R.id.content), "Exporting PDF", 0).show()
                AppHelper.logAnalyticsEvent("summaryPdfCreated")
                try {
                    // The name becomes PDF_ plus the yyyyMMdd_HHmmss stamp and an underscore, to
                    // which createTempFile adds a random suffix and .pdf.
                    val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                    val currentDateandTime = sdf.format(Date())
                    val fileName = "PDF_${currentDateandTime}_"
                    // If externalCacheDir is null, createTempFile falls back to the system
                    // temporary directory.
                    val file = File.createTempFile(fileName, ".pdf", this.externalCacheDir)
                    @Suppress("WRONG_TYPE_PARAMETER_NULLABILITY_FOR_JAVA_ANNOTATION")
                    if (file != null) {
                        // The authority string has to match a FileProvider declared in the
                        // manifest, and the file has to lie under one of its configured paths.
                        val contentUri: Uri = FileProvider.getUriForFile(this, resources.getString(R.string.authority), file)
                        val shareFileTask = FileShareTask(this, contentUri, 0)
                        // FileShareTask runs on a plain background thread, so this method returns
                        // at once; the Exporting PDF message appears before any of that work is
                        // done.
                        Thread(shareFileTask).start()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Snackbar.make(findViewById(android.R.id.content), "PDF export failed", 0).show()
                }
            } else {
                Snackbar.make(findViewById(android.R.id.content), "No Data to Export!!", 0).show()
            }
        }
        if (id == R.id.balancing) {
            // isLoading serves as the toggle for hiding zero balances: false means the full list
            // is showing.
            val isLoading = viewModel.isLoading
            if (isLoading) {
                // Second tap: clear the flag and restore the unfiltered list from the latest
                // LiveData value.
                viewModel.isLoading = false
                val data = viewModel.balanceLiveData?.value
                if (data != null) {
                    val adapter = binding.recycler.adapter as ListSummaryAdapter
                    adapter.setItems(data)

                }
            } else {
                viewModel.isLoading = true
                val data = viewModel.balanceLiveData?.value
                // Hide accounts whose balance is zero
                val calculate = data?.filter { it.balance != 0.0 }
                // The flag is set even when no data has loaded, so the next tap restores the list
                // instead of filtering it.
                if (calculate != null) {
                    val adapter = binding.recycler.adapter as ListSummaryAdapter
                    adapter.setItems(calculate)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
