/*
 * Shows ledger records in a month-by-month pager and exports them as a PDF the user can share.
 * onCreate sets up the view model, the ad banner, a sectioned adapter handed to a TaskRunner after
 * a short delay, and the spacing of the pager's inner RecyclerView. Export takes two steps.
 * onClick opens the system document picker with request code 1. onActivityResult then writes the
 * records into the chosen document and starts an ACTION_SEND intent for it. records and
 * defaultIndex supply the report's content and title, and getClosingBalance reads a balance from
 * AccountRepository.
 */
package com.pelrerel.easyaccountskt.view

import adapter.SectionedListAdapter
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.BaseFilterBinding
import app.backup.AppHelper
import app.backup.PagerOffsetTransformer
import app.backup.SpacingItemDecoration
import android.preference.PreferenceManager
import app.ledger.TransactionDto
import pager.PageChangeCallback
import app.callbacks.PdfReports
import app.tasks.TaskRunner
import app.accounts.AccountRepository
import kotlinx.coroutines.flow.first
import app.viewmodel.TransactionListViewModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MonthlySummaryActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Both onClick and onActivityResult read binding, so they depend on onCreate having assigned
     * it; the export button only gets its listener at the end of onCreate.
     */
    lateinit var binding: BaseFilterBinding
    /**
     * Obtained through an AndroidViewModelFactory in onCreate, so it is scoped to this activity
     * and survives configuration changes.
     */
    lateinit var viewModel: TransactionListViewModel
    /**
     * These records are written into the PDF and also name it; while the list is empty, the title
     * falls back to "Monthly Statement".
     */
    var records: List<TransactionDto> = emptyList()

    /**
     * Request code 1 matches the one passed to startActivityForResult in onClick. If opening or
     * writing the document fails, the error is printed and shown, and the share intent is never started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Any other request code, a cancelled picker, or a result whose Intent or data URI is null
        // leaves the method without writing anything.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            resultData?.data?.also { uri ->
                try {
                    // If the resolver returns a null descriptor, nothing is written and no share
                    // starts; both use blocks close the descriptor and the stream even when
                    // writing throws.
                    contentResolver.openFileDescriptor(uri, "w")?.use { descriptor ->
                        FileOutputStream(descriptor.fileDescriptor).use {
                            // The title comes from the date of the record at defaultIndex,
                            // formatted as short month and year, for example "Mar" followed by the
                            // year. If there is no such record or it has no date, the title falls back to "Monthly
                            // Statement".
                            val title = records.getOrNull(defaultIndex)?.date?.let {
                                // Uses the device's default locale, so the month abbreviation
                                // follows the user's language.
                                SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(it)
                            } ?: "Monthly Statement"
                            PdfReports.writeSimpleReport(it, records, title)
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SEND
                            shareIntent.type = "application/pdf"
                            // The share carries the same document URI the PDF was just written to,
                            // not the temp file created in onClick.
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                            // The promotional text is added only when neither the isPrimeUser
                            // preference nor MyApp.premiumState marks the user; onCreate uses the
                            // same test to decide on the ad banner.
                            if (!AppHelper.getAppPreferences()
                                    .getBoolean("isPrimeUser", false) && MyApp.premiumState
                                    .value != true
                            ) {
                                shareIntent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    "Shared via Accounts Plus App. \n Download now from Play Store: https://play.google.com/store/apps/details?id=com.pelrerel.easyaccountskt"
                                )
                            }
                            startActivity(shareIntent)
                        }
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    Snackbar.make(findViewById<View>(android.R.id.content), "Could not export PDF", Snackbar.LENGTH_LONG).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Snackbar.make(findViewById<View>(android.R.id.content), "Could not export PDF", Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Balance of the firm's entries dated before the first entry of monthData, that is the balance
     * the month opens with (type 1 adds, any other type subtracts). The month cards show it.
     */
    suspend fun getClosingBalance(monthData: List<TransactionDto>): Double =
        AccountRepository.getInstance(this).getFirmTransactionsBefore(monthData[0].date).first()

    /**
     * Only the export button is handled; a click on any other view does nothing.
     */
    override fun onClick(view: View) {
        if (view == binding.exportButton) {
            Snackbar.make(findViewById<View>(android.R.id.content), "Exporting PDF", Snackbar.LENGTH_LONG)
                .show()
            try {
                // The temp file supplies a unique name and a content URI for the picker, for
                // example PDF_ plus a yyyyMMdd_HHmmss stamp, a random part and .pdf. The PDF
                // itself goes to whatever document the user picks. If externalCacheDir is null,
                // createTempFile uses the default temp directory.
                val myTempFile = File.createTempFile(
                    "PDF_" + SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        Locale.getDefault()
                    ).format(Date()) + "_",
                    ".pdf",
                    externalCacheDir
                )
                myTempFile?.getAbsolutePath()
                if (myTempFile != null) {
                    // Builds a content URI for the temp file under the authority read from
                    // R.string.file_provider_authority.
                    val uri = FileProvider.getUriForFile(
                        this,
                        resources
                            .getString(R.string.file_provider_authority), myTempFile
                    )
                    val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "application/pdf"
                    intent.putExtra(Intent.EXTRA_TITLE, myTempFile.name)
                    // EXTRA_INITIAL_URI exists only from API 26 (O); on older versions the picker
                    // opens at its default location.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.putExtra(
                            DocumentsContract.EXTRA_INITIAL_URI,
                            uri
                        )
                    }
                    // Request code 1 is what onActivityResult checks before it writes the PDF.
                    startActivityForResult(intent, 1)
                }
            } catch (ignored: IOException) {
                Snackbar.make(findViewById<View>(android.R.id.content), "Could not export PDF", Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView, so the inflated views
        // pick up AppTheme's attributes.
        theme.applyStyle(R.style.AppTheme, false)
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_all_filters_base)
        binding.setLifecycleOwner(this)
        val window: Window = window
        window.statusBarColor = resources.getColor(R.color.grey_400, theme)
        val app: Application = application
        val viewModelProvider =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(app))
        viewModel = viewModelProvider.get(TransactionListViewModel::class.java)
        val preferences = getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(this),
            MODE_PRIVATE
        )
        // The banner loads only if neither premium flag is set, AppHelper reports the account
        // limit exceeded, and MyApp.isConfigActive is true. Every other combination sets it to
        // GONE, so it takes no space.
        if (!AppHelper.getAppPreferences().getBoolean("isPrimeUser", false) && MyApp.premiumState
                .value != true
        ) {
            if (AppHelper.hasExceededAccountLimit(this)) {
                if (MyApp.isConfigActive) {
                    val adRequest = AdRequest.Builder().build()
                    binding.adView.loadAd(adRequest)
                } else {
                    binding.adView.setVisibility(View.GONE)
                }
            } else {
                binding.adView.setVisibility(View.GONE)
            }
        } else {
            binding.adView.setVisibility(View.GONE)
        }
        // The adapter starts with no items and this activity as its primaryListener; its contents
        // are not set anywhere else in this method.
        val adapter: SectionedListAdapter =
            SectionedListAdapter()
        adapter.primaryListener = this
        adapter.items = emptyList()
        adapter.secondaryListener = ""
        adapter.notifyDataSetChanged()
        // Runs on the main thread 100 ms later. By then the rest of onCreate, including setAdapter
        // below, has already finished.
        Handler(Looper.getMainLooper()).postDelayed(
            TaskRunner(15, this, adapter), 100
        )
        val margin: Int = 15
        val ratio: Float = resources.displayMetrics.density
        // 15 dp converted to px; at density 2.0 this is 30 px. It is stored in the static
        // PagerOffsetTransformer.spacing before the transformer is created below.
        val spacing: Int = (margin * ratio).toInt()
        PagerOffsetTransformer.spacing = spacing
        val itemSpacingDp: Int = 8
        val density: Float = resources.displayMetrics.density
        val itemSpacingPx: Int = (itemSpacingDp * density).toInt()
        val sideSpacing: Int = PagerOffsetTransformer.spacing
        // 8 dp at density 2.0 gives 16 px. At a density of 0.1 it would truncate to 0, and max
        // lifts it to 1.
        val itemSpacing = Math.max(itemSpacingPx.toFloat(), 1.0f).toInt() // Ensure non-zero item spacing
        // rvMonthList is a ViewPager2. Its RecyclerView is taken as the first child that is one,
        // and first throws NoSuchElementException if there is none.
        val grouped = binding.rvMonthList

        // The ViewPager2's inner RecyclerView
        val map = (0 until grouped.childCount)
            .asSequence()
            .map { index ->
                grouped.getChildAt(index) ?: throw IndexOutOfBoundsException()
            } // safely access child
            .first { it is RecyclerView } as RecyclerView

        map.apply {
            // Letting the RecyclerView draw into its padding makes neighbouring pages visible at
            // the sides.
            clipToPadding = false

            addItemDecoration(SpacingItemDecoration(itemSpacing.toFloat()))
            // Left and right padding is itemSpacing / 2 + sideSpacing, which is 8 + 30 = 38 px at
            // density 2.0. Top and bottom are always 10 px, because (0.5f).toInt() is 0.
            setPadding(itemSpacing / 2 + sideSpacing, Math.max(10, (0.5f).toInt()), itemSpacing / 2 + sideSpacing, Math.max(10, (0.5f).toInt()))
        }
        val saveFromParent: Boolean = false
        // With this off, the pager's view state is not saved or restored as part of the parent's
        // hierarchy.
        binding.rvMonthList.setSaveFromParentEnabled(saveFromParent)
        binding.rvMonthList.offsetLeftAndRight(4)
        binding.rvMonthList.setAdapter(adapter)
        // PagerOffsetTransformer.spacing was assigned earlier in this method, before this
        // transformer is constructed.
        binding.rvMonthList.setPageTransformer(PagerOffsetTransformer(binding.rvMonthList))
        val pageCallback =
            PageChangeCallback(this, adapter)
        // The callback gets both this activity and the same adapter the pager shows.
        binding.rvMonthList.registerOnPageChangeCallback(pageCallback)
        binding.exportButton.setOnClickListener(this)
    }

    companion object {
        /**
         * Index into records of the record whose date forms the exported report's title.
         */
        const val defaultIndex: Int = 0
    }
}
