/*
 * Shows a location summary screen with a banner ad, and exports its rows as a PDF. onCreate
 * applies the Brand style, binds the layout, starts the view model's loadItems and observes its
 * items through an ActivityObserver. The ad loads only for users who are not prime, are over the
 * account limit and have config active. The rows in locations, filled through outputFilename or
 * the showItems observer, are read later with locationName by onActivityResult. It writes the PDF
 * to the returned document and then sends a share intent for it.
 */
package com.pelrerel.easyaccountskt.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import callbacks.LocationSummaryView
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.android.gms.ads.AdRequest
import app.ui.binding.AdTabPagerBaseBinding
import app.backup.AppHelper
import kotlinx.coroutines.launch
import app.callbacks.PdfReports
import app.callbacks2.ActivityObserver
import app.ledger.SummaryDto
import app.viewmodel.ItemViewModel
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class SummaryByLocationActivity : AppCompatActivity(), LocationSummaryView {
    lateinit var binding: AdTabPagerBaseBinding
    private lateinit var viewModel: ItemViewModel

    /**
     * These are the rows written to the PDF; they start empty, so a report made before any rows
     * arrive has no rows.
     */
    private var locations = emptyList<SummaryDto>()
    var locationName = ""

    // A page's share button (ActionClickListener) hands over the rows it exports under this name.
    var outputFilename: List<Any?>?
        get() = locations
        set(value) { locations = value.orEmpty().filterIsInstance<SummaryDto>() }

    public override fun onCreate(savedInstanceState: Bundle?) {

        // Apply theme before super.onCreate()
        this.theme.applyStyle(R.style.Brand, false)

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this

        // Set window color
        val window: Window = this.window
        window.statusBarColor = resources.getColor(R.color.primaryDarkColor, this.theme)


        // Set action bar background color
        supportActionBar?.apply {
            val color = getColor(R.color.colorPrimary)
            setBackgroundDrawable(ColorDrawable(color))
        }

        supportActionBar?.let {

            it.show()
        }
        // AndroidViewModelFactory builds ItemViewModel with the application, and the provider
        // returns the same instance for this activity across configuration changes.
        val itemViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(ItemViewModel::class.java)
        // loadItems runs in the view model's scope; its results build the location pages through the
        // observer registered below.
        itemViewModel.viewModelScope.launch {
            itemViewModel.loadItems()
        }
        viewModel = itemViewModel

        val uid = MyApp.uniqueUserId
        // Ads only for users who are not premium
        if (!(AppHelper.getAppPreferences().getBoolean("isPrimeUser", false) || MyApp.premiumState.value == true)
                && AppHelper.hasExceededAccountLimit(this)) {
            // Example: a non-prime user over the limit gets an ad only when MyApp.isConfigActive
            // is true; in every other case the banner is set to GONE, so it takes no layout space.
            if (MyApp.isConfigActive) {
                val adRequest = AdRequest.Builder().build()
                binding.adView.loadAd(adRequest)
            } else {
                binding.adView.visibility = View.GONE
            }
        } else {
            binding.adView.visibility = View.GONE
        }

        // items is nullable, so when the view model holds no LiveData, no observer is registered
        // and nothing fills the pages.
        viewModel.items?.observe(this, ActivityObserver(this, 7))


    }


    /**
     * Builds an observer that replaces locations with each emitted list and takes locationName
     * from the first row's customerLocation.
     */
    private fun showItems(): Observer<List<SummaryDto>> {

        return Observer { items ->

            items.let {
                locations = it
                locationName = items[0].customerLocation

            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)

        // Only request code 1 with RESULT_OK is handled; a cancelled pick, another request or a
        // result with no uri does nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            resultData?.data?.also { uri ->

                try {
                    // The document is opened in write mode; a null descriptor skips the block, so
                    // nothing is written or shared.
                    contentResolver.openFileDescriptor(uri, "w")?.use {
                        // use { } closes the descriptor and the stream at the end of the block

                        FileOutputStream(it.fileDescriptor).use {
                            // The report is written from the current locations and locationName
                            // before the send intent starts.
                            PdfReports.writeSummaryReport(it, locations, locationName)
                            val shareIntent: Intent = Intent().apply { action = Intent.ACTION_SEND
                                type = "application/pdf"
                                putExtra(Intent.EXTRA_STREAM, uri)
                            }
                            startActivity(shareIntent)

                        }
                    }
                } catch (e: FileNotFoundException) {
                    // Failures are logged and shown to the user; the share intent is never started
                    // because the throw skips it.
                    e.printStackTrace()
                    Toast.makeText(this, "Could not write the report", Toast.LENGTH_LONG).show()

                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(this, "Could not write the report", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
