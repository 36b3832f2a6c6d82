/*
 * Shows the transactions of one selected date, lets the user step through the dates the view model
 * holds, and offers PDF export and checklist dialogs for that date. The view model's
 * transactionsOnDate and dates LiveData are observed in onCreate, so the list adapter and the rest
 * of the screen follow the view model, and navigation only changes selectedDate. Export runs in
 * two steps: the export button opens a MsgDialogFragment, and onProgress(1) later writes the PDF
 * from the adapter's current items on a background thread. binding and viewModel are set in
 * onCreate, and every other method relies on that having happened.
 */
package com.pelrerel.easyaccountskt.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdRequest
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.CallbackRouter
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import adapter.TransactionAdapter3 as ListAllTransactionsAdapter
import com.google.android.material.snackbar.Snackbar
import databinding.DailySummaryBinding
import app.dispatch.MultiHandler
import app.fragments.ChecklistFragment
import app.fragments.CreateChecklistFragment
import app.fragments.IndexListener
import app.fragments.MsgDialogFragment
import app.fragments.ProgressListener
import app.fragments.Refreshable
import app.fragments.ResultListener
import app.callbacks2.FunctionObserver
import app.callbacks2.ReportExportTask
import app.callbacks2.SummaryObserver
import app.backup.AppHelper
import app.ledger.model.Checklist
import app.observers.ViewUpdater
import app.prefs.ActivityCallbacks
import androidx.recyclerview.widget.DividerItemDecoration
import app.viewmodel.DailySummaryViewModel
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as the click listener for its own buttons and as the IndexListener, ProgressListener,
 * Refreshable and ResultListener for the dialogs it opens.
 */
class DailySummaryActivity : AppCompatActivity(), View.OnClickListener, IndexListener, ProgressListener, Refreshable, ResultListener {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DailySummaryBinding
    lateinit var viewModel: DailySummaryViewModel

    /**
     * Opens the checklist editor filled with the given checklist, while onFinished opens the same
     * editor with a null checklist for a new one.
     */
    override fun onResult(checklist: Checklist) {
        // Show the Checklist creation dialog
        val manager = supportFragmentManager
        val fragment = CreateChecklistFragment()
        fragment.checklist = checklist // Pass the checklist to the fragment
        fragment.show(manager, "bottomSheet")
    }

    /**
     * Reopens the checklist view for the selected date; the !! throws if no date is selected yet.
     */
    override fun refresh() {
        // Show the Checklist Viewing dialog
        val selectedDate = viewModel.selectedDate.getValue()!!
        val checklistFragment = ChecklistFragment()
        checklistFragment.date = selectedDate
        checklistFragment.show(this.supportFragmentManager, "")
    }

    override fun onProgress(progress: Int) {
        // Only progress value 1 starts an export, and any other value is ignored.
        if (progress == 1) {
            try {
                val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                val timeStamp: String = sdf.format(Date())
                // createTempFile adds a random part between the timestamped prefix and ".pdf", so
                // two exports in the same second still get distinct files.
                val pdfFile = File.createTempFile("PDF_" + timeStamp + "_", ".pdf", externalCacheDir)
                // The authority comes from a string resource and has to match the FileProvider
                // declared for the app, or getUriForFile throws IllegalArgumentException.
                val authority = resources.getString((R.string.authorities))
                val fileUri = FileProvider.getUriForFile(this, authority, pdfFile)
                val adapter = binding.recyclerView.adapter as ListAllTransactionsAdapter
                // toMutableList gives the export its own list, so later adapter updates do not
                // change the list being written.
                val list = adapter.items.toMutableList()
                val reportExportTask = ReportExportTask(this, fileUri, list, 0)
                // Runs the export off the main thread, and this method returns before the PDF is
                // written.
                Thread { reportExportTask() }.start()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                Snackbar.make(this.findViewById(android.R.id.content), "Unable to create PDF", Snackbar.LENGTH_LONG).show()
            } catch (e: IOException) {
                e.printStackTrace()
                Snackbar.make(this.findViewById(android.R.id.content), "Unable to create PDF", Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun onIndexSelected(selectedIndex: Int) {
        // Nothing to do
    }

    override fun onFinished() {
        val manager = supportFragmentManager
        val fragment = CreateChecklistFragment()
        fragment.checklist = null
        fragment.show(manager, "bottomSheet")
    }

    /**
     * super finishes this screen, and then the main activity is opened explicitly.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AppHelper.openMainActivity(this)
    }

    /**
     * Buttons are told apart by reference identity against the bound views.
     */
    override fun onClick(view: View) {
        if (view === binding.previousButton) {
            // Handle previous date button click
            val index = viewModel.dates?.getValue()?.toList()?.indexOf(viewModel.selectedDate.getValue())
            if (index != null) {
                // An index of -1 also fails this test, so an unknown selected date shows the
                // snackbar instead of moving.
                if (index > 0) {
                    viewModel.selectedDate
                        .setValue(
                            viewModel.dates?.getValue()?.get(index - 1)
                        )
                } else {
                    // Show a Snackbar for "No More Data"
                    val snackbar = Snackbar.make(
                        this.findViewById(android.R.id.content),
                        "No More Data",
                        Snackbar.LENGTH_LONG
                    )
                    snackbar.show()
                }
            }
        } else if (view === binding.nextButton) {
            // Handle next date button click
            val index = viewModel.dates?.getValue()?.toList()?.indexOf(viewModel.selectedDate.getValue())
            val size = viewModel.dates?.getValue()?.size
            if (index != null && size != null) {
                // With dates [a, b, c]: selected b gives 1 < 2 and moves to c, and an unknown date
                // gives -1 < 2 and jumps to a. An empty list gives -1 < -1, which is false, so the
                // snackbar shows.
                if (index < size - 1) {
                    viewModel.selectedDate
                        .setValue(
                            viewModel.dates?.getValue()?.get(index + 1)
                        )
                } else {
                    // Show a Snackbar for "No More Data"
                    val snackbar = Snackbar.make(
                        this.findViewById(android.R.id.content),
                        "No More Data",
                        Snackbar.LENGTH_LONG
                    )
                    snackbar.show()
                }
            }
        } else if (view === binding.addTransactionButton) {
            // Handle the add transaction button click
            // Create an intent to navigate to the AddTransactionActivity
            val intent = Intent(this@DailySummaryActivity, AddTransactionActivity::class.java)

            // Get the selected date from the viewModel
            val selectedDate = viewModel.selectedDate.getValue()!!

            // Format the selected date into a string using the "dd/MM/yyyy" format
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val formattedDate = simpleDateFormat.format(selectedDate)

            // Pass the formatted date to the AddTransactionActivity using the intent
            intent.putExtra("currentDate", formattedDate)

            // Start the AddTransactionActivity
            startActivity(intent)
        } else if (view === binding.exportButton) {
            // Handle the export report button click
            if (viewModel.transactionsOnDate?.getValue() == null || viewModel.transactionsOnDate!!
                    .getValue()!!.isEmpty()
            ) {
                // Show a Snackbar for "No Data to Export!!"
                val snackbar =
                    Snackbar.make(this.findViewById(android.R.id.content), "No Data to Export!!", Snackbar.LENGTH_LONG)
                snackbar.show()
            } else {
                val messageDialogFragment =
                    MsgDialogFragment()
                messageDialogFragment.title = "Preparing PDF..."
                messageDialogFragment.message = "Statement is ready"
                messageDialogFragment.style = 1
                messageDialogFragment.positiveText = "Share PDF"
                messageDialogFragment.negativeText = "Cancel"
                messageDialogFragment.iconRes = R.drawable.done_gif2
                messageDialogFragment.show(
                    this.supportFragmentManager, "dialog"
                )
            }
        } else if (view === binding.checklistButton) {
            // Handle the checklist button click
            val selectedDate = viewModel.selectedDate.getValue()!!
            val checklistFragment = ChecklistFragment()
            checklistFragment.date = selectedDate
            checklistFragment.show(supportFragmentManager, "")
        }
    }

    /**
     * The style is applied before super.onCreate so it is in the theme before the layout inflates;
     * false keeps attributes the theme already sets.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        this.theme.applyStyle(R.style.OptOutEdgeToEdgeEnforcement, false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_summary)
        // Makes LiveData used by expressions in the layout refresh only while this activity is
        // active.
        binding.lifecycleOwner = this
        this.getWindow().setStatusBarColor(resources.getColor(R.color.amoled_color, theme))
        viewModel = MultiHandler(
            this,
            ActivityCallbacks(this.getApplication())
        ).getViewModel(DailySummaryViewModel::class.java)
        val uniqueUserId = MyApp.uniqueUserId
        // The banner stays hidden when the stored prime flag or premium state is set, or when the
        // account limit is not exceeded. It loads only for a non-premium user over the limit while
        // the config is active.
        if ((AppHelper.getAppPreferences().getBoolean("isPrimeUser", false)
                    || MyApp.premiumState.value == true) || !AppHelper.hasExceededAccountLimit(this)
        ) {
            binding.adView.setVisibility(View.GONE)
        } else {
            if (MyApp.isConfigActive) {
                val adRequest = AdRequest.Builder().build()
                binding.adView.loadAd(adRequest) // Load the bottom banner ad
            } else {
                binding.adView.setVisibility(View.GONE)
            }
        }

        binding.progressBar.setVisibility(View.GONE) // Hide progress bar
        binding.extraLayout.setVisibility(View.GONE)
        binding.summaryLayout.setVisibility(View.VISIBLE)

        // Set up RecyclerView with ListAllTransactionsAdapter
        val adapter2 = ListAllTransactionsAdapter(CallbackRouter(this, 7))
        binding.recyclerView.adapter = adapter2
        // Each observer is tied to this activity's lifecycle, so updates stop when it is
        // destroyed, and nothing is observed if the LiveData is null.
        if (viewModel.transactionsOnDate != null) {
            viewModel.transactionsOnDate!!
                .observe(
                    this, FunctionObserver(
                        SummaryObserver(
                            1, adapter2,
                            this
                        ), 3
                    )
                )
        }

        binding.closingBalanceText.setVisibility(View.VISIBLE) // Show closing balance, set text as appropriate

        // Observe and handle changes of dates
        if (viewModel.dates != null) {
            viewModel.dates!!
                .observe(
                    this, FunctionObserver(
                        ViewUpdater(this, 5),
                        3
                    )
                )
        }

        // Set up preferences for the adapter
        val colorListValue = AppHelper.getAppPreferences().getString("color_coding_list", "red_green_color")
        // Debit highlighting is on when the stored value, or the default when none is stored,
        // equals "red_green_color".
        adapter2.highlightDebits = colorListValue!! == "red_green_color"
        adapter2.notifyDataSetChanged()
        // Each setting is followed by a full rebind, so rows already drawn pick up the change.
        adapter2.compactLines = AppHelper.getAppPreferences().getBoolean("single_line_comments", false)
        adapter2.notifyDataSetChanged()
        adapter2.textSize = AppHelper.getAppPreferences().getString("font_size", "small").toString()
        adapter2.notifyDataSetChanged()

        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // Set up click listeners
        binding.previousButton.setOnClickListener(this)
        binding.nextButton.setOnClickListener(this)
        binding.addTransactionButton.setOnClickListener(this)
        binding.exportButton.setOnClickListener(this)
        binding.checklistButton.setOnClickListener(this)

        // Show the checklist button only when the feature is enabled
        if (MyApp.isRemoteConfigLoaded) {
            binding.checklistButton.setVisibility(View.VISIBLE)
        } else {
            binding.checklistButton.setVisibility(View.GONE)
        }
    }

    /**
     * Writes viewModel.total into closingBalanceText, picking the color and the Cr or Dr suffix
     * from the sign and formatting the magnitude. Example: 1500.0 gives "Closing Balance :-
     * 1,500/- Cr" in green under an English locale, and -12.5 gives "12.50" with "Dr" in red.
     */
    fun updateClosingBalance() {
        val balance: Double
        val df: NumberFormat
        var closingBalance: String
        val positiveColor1 = Color.parseColor("#1B5E20")
        if (viewModel.total > 0) {
            binding.closingBalanceText.setTextColor(positiveColor1)
            // check if balance is in decimal
            balance = viewModel.total
            // Tests for a whole number by checking that the value survives a round trip through
            // Long. Values beyond the Long range fail the test and are printed with two decimals.
            if (balance == balance.toLong().toDouble()) {
                try {
                    df = NumberFormat.getNumberInstance()
                    closingBalance = df.format(balance)
                } catch (ex: Exception) {
                    closingBalance = String.format("%d", balance.toLong())
                }
            } else {
                // %.2f rounds to two places using the default locale, so the decimal separator may
                // be a comma.
                closingBalance = String.format("%s", String.format("%.2f", balance))
            }
            binding.closingBalanceText.text = "Closing Balance :- $closingBalance/- Cr"
        } else if (viewModel.total < 0) {
            binding.closingBalanceText.setTextColor(Color.RED)
            // check if balance is in decimal
            balance = viewModel.total * -1
            if (balance == balance.toLong().toDouble()) {
                try {
                    df = NumberFormat.getNumberInstance()
                    closingBalance = df.format(balance)
                } catch (ex: Exception) {
                    closingBalance = String.format("%d", balance.toLong())
                }
            } else {
                closingBalance = String.format("%s", String.format("%.2f", balance))
            }
            binding.closingBalanceText.text = "Closing Balance :- $closingBalance/- Dr"
        } else {
            // Zero reaches here, and so does NaN, because both comparisons above are false for it;
            // the text color is not changed in this branch.
            binding.closingBalanceText.text = "Closing Balance :- 0/-"
        }
    }
}
