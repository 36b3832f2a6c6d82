/*
 * This Android screen exports transactions to a CSV file and imports a CSV that the user picks or
 * that another app shares in through EXTRA_STREAM; it also lists pending transactions in a
 * RecyclerView. onCreate builds the view model and points the adapter at
 * viewModel.pendingTransactions. If a shared stream arrived, onCreate starts an import at once, or
 * asks for storage permission first. Button taps go through onClick. Pickers and permission
 * prompts come back through onActivityResult and onRequestPermissionsResult, keyed by request
 * codes 2, 3, 4 and 5. Import and export both end with a CsvFileTask running on a new Thread, and
 * failures are posted as a Message carrying an "errorMsg" string to errorHandler on the main
 * looper.
 */
package com.pelrerel.easyaccountskt.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import androidx.appcompat.app.AppCompatActivity
import app.backup.AppHelper
import app.callbacks.PdfReports
import app.callbacks2.CsvFileTask
import app.callbacks2.CsvImportHandler
import app.callbacks2.RestoreCallback
import androidx.core.app.ActivityCompat
import app.databinding.DataBinderHolder
import app.dispatch.MultiHandler
import app.ledger.TransactionDto
import app.ledger.model.Customer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.core.content.ContextCompat
import app.prefs.ActivityCallbacks
import app.ui.binding.ProgressButtonsBindingBase
import app.viewmodel.CustomerTransactionsLoader
import app.viewmodel.ResolveCustomerIdsJob
import app.viewmodel.TransactionViewModel4
import adapter.MultiTypeAdapter
import com.google.android.material.snackbar.Snackbar

import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class CsvToolActivityActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate, so any method here that runs before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: TransactionViewModel4
    lateinit var binding: ProgressButtonsBindingBase
    /**
     * Holds the shared stream between onCreate and the permission result for request code 5, so
     * the import can resume once access is granted.
     */
    var pendingUri: Uri? = null
    /**
     * Both handlers post to the main looper and differ only in their last argument, 0 here and 1
     * for errorHandler.
     */
    val callbackHandler: CsvImportHandler =
        CsvImportHandler(this, Looper.getMainLooper(), 0)
    /**
     * Every error Message built in this class is sent through this handler.
     */
    val errorHandler: CsvImportHandler =
        CsvImportHandler(this, Looper.getMainLooper(), 1)

    /**
     * Request code 4 is the one pickFile starts with, and its data uri goes to importFromUri. Code
     * 2 runs CsvFileTask with mode argument 2 on the returned uri. Any other combination,
     * including a cancelled picker where resultCode is not RESULT_OK, posts "Error doing
     * operation.".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val handler = errorHandler
        try {
            if (resultCode == RESULT_OK && requestCode == 4) {
                // If intent or its data is null, the uri!! inside importFromUri throws, and the
                // outer catch below reports the exception.
                importFromUri(intent?.data)
            }
            else if (resultCode == RESULT_OK && requestCode == 2) {
                if (intent != null) {
                    val uri = intent.data
                    if (uri != null) {
                        try {
                            val backupExecutor =
                                CsvFileTask(this, uri, 2)
                            val backgroundThread = Thread(
                                backupExecutor
                            )
                            // The task runs off the main thread, so this method returns before the
                            // file work finishes.
                            backgroundThread.start()
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            else {
                // The "errorMsg" key is the only field put in the bundle; whatever handles
                // errorHandler's messages has to read that same key.
                val bundle = Bundle()
                bundle.putString("errorMsg", "Error doing operation.")
                val backupMsg = Message()
                backupMsg.data = bundle
                handler.sendMessage(backupMsg)
            }
        } catch (e: Exception) {
            // An exception thrown anywhere above, including from importFromUri, is turned into an
            // error message with its toString() text.
            val bundle = Bundle()
            bundle.putString("errorMsg", e.toString())
            val backupMsg = Message()
            backupMsg.data = bundle
            handler.sendMessage(backupMsg)
        }
    }

    override fun onClick(button: View?) {
        // The tertiary button only opens a Merge/Replace dialog; the callbacks object built from
        // this activity handles the choice.
        if (button == binding.tertiaryButton) {
            AppHelper.buildTwoButtonDialog(
                "Choose Import option",
                "Do you want to clear app data before import or merge with existing ?",
                "Merge",
                "Replace",
                 this,
                ActivityCallbacks(this)
            )
                .show()
        } else if (button == binding.secondaryButton) {
            // READ_EXTERNAL_STORAGE is checked only on API 32 and below; on newer versions the
            // picker opens straight away.
            if (Build.VERSION.SDK_INT <= 32) {
                if ( ContextCompat.checkSelfPermission(
                        this, Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    pickFile()
                } else {
                    // Both branches show the same toast and request the permission with code 3,
                    // which onRequestPermissionsResult maps back to pickFile. They differ only in
                    // the context passed to the toast.
                    if ( ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        Toast.makeText(
                            this,
                            "This App needs to access your storage to import file.",
                            Toast.LENGTH_LONG
                        ).show()
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            3
                        )
                    } else {
                        Toast.makeText(
                            applicationContext,
                            "This App needs to access your storage to import file.",
                            Toast.LENGTH_LONG
                        ).show()
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            3
                        )
                    }
                }
            } else {
                pickFile()
            }
        } else if (button == binding.primaryButton) {
            // isNullOrEmpty on the safe-call chain treats a null LiveData, a null value and an
            // empty list alike as nothing to export.
            if (viewModel.selectedTransactions?.value.isNullOrEmpty()) {
                // A Snackbar duration of 0 equals Snackbar.LENGTH_LONG.
                Snackbar.make(
                    findViewById(android.R.id.content),
                    "No Data to Export!!",
                    0
                ).show()
            } else {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    "Exporting CSV",
                    0
                ).show()
                AppHelper.logAnalyticsEvent("manualBackup")
                try {
                    val backupFile = AppHelper.createCsvFile(this, "CsvBackup")
                    backupFile?.absolutePath
                    // When createCsvFile returns null, no task starts and no error is posted; the
                    // user only sees the "Exporting CSV" snackbar.
                    if (backupFile != null) {
                        // FileProvider needs this authority string to match the provider declared
                        // in the manifest; otherwise getUriForFile throws
                        // IllegalArgumentException, which the IOException catch below does not
                        // handle.
                        val backupUri = FileProvider.getUriForFile(
                            this,
                            resources.getString(R.string.file_provider_authority),
                            backupFile
                        )
                        // Export passes mode argument 0 with a content uri for the new file, while
                        // the code 2 result path passes 2.
                        val backupExecutor =
                            CsvFileTask(this, backupUri, 0)
                        val backgroundThread = Thread(
                            backupExecutor
                        )
                        backgroundThread.start()
                    }
                } catch (e: IOException) {
                    // the export is skipped and the error reported when the file cannot be created
                    val bundle = Bundle()
                    bundle.putString("errorMsg", e.toString())
                    val backupMsg = Message()
                    backupMsg.data = bundle
                    errorHandler.sendMessage(backupMsg)
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is applied before super.onCreate so that it is already part of the theme when
        // the layout is inflated.
        theme.applyStyle(R.style.AppThemeBase, false)
        super.onCreate(savedInstanceState)
        binding = DataBinderHolder.setContentView(this, R.layout.product_list)
        binding.setLifecycleOwner(this)
        window.statusBarColor = resources.getColor(R.color.white, theme)
        val localApp = getApplication()
        viewModel = MultiHandler(this, ActivityCallbacks(localApp))
            .getViewModel(TransactionViewModel4::class.java)
        // The loader runs in the view model's coroutine scope, so it is tied to the view model's
        // lifetime rather than to this activity instance.
        viewModel.viewModelScope.launch {
            CustomerTransactionsLoader(viewModel).load()
        }
        // The empty observer gives the LiveData an active observer while this activity is started,
        // without reacting to the values.
        viewModel.selectedTransactions?.observe(this, Observer { })
        val uniqueUserId = MyApp.uniqueUserId
        // Falls back to firm 1 when no "currentFirm" preference has been stored; importRow stamps
        // this value on each imported Customer.
        viewModel.selectedFirm = AppHelper.getAppPreferences().getInt("currentFirm", 1)
        // The adapter is kept on the view model, and its items are set to the pendingTransactions
        // list that existed at this point.
        viewModel.filterState = MultiTypeAdapter(PdfReports(19))
        binding.recyclerView.adapter = viewModel.filterState
        val adapter = viewModel.filterState!!
        adapter.items = viewModel.pendingTransactions
        adapter.notifyDataSetChanged()
        // An orientation of 1 is LinearLayout.VERTICAL, which draws a divider between rows.
        binding
            .recyclerView.addItemDecoration(
            DividerItemDecoration(
                this, 1
            )
        )
        if (intent != null) {
            // The safe cast leaves pendingUri null when no stream extra is present or the extra is
            // not a Uri, and then nothing is imported.
            val sharedStream = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)
            pendingUri = sharedStream as? Uri
                // This mirrors the permission gating in onClick but uses request code 5, so a
                // later grant resumes the import of pendingUri instead of opening the picker.
                if (Build.VERSION.SDK_INT <= 32) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                       run {
                            val uri = pendingUri
                            if (uri != null) {
                                AppHelper.logAnalyticsEvent("manualRestoreFromIntent")
                                importFromUri(uri)
                            }
                        }

                    } else {
                        if ( ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        ) {
                            Toast.makeText(
                                this,
                                "This App needs to access your storage to import file.",
                                Toast.LENGTH_LONG
                            ).show()
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                5
                            )
                        } else {
                            Toast.makeText(
                                applicationContext,
                                "This App needs to access your storage to import file.",
                                Toast.LENGTH_LONG
                            ).show()
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                5
                            )
                        }
                    }
                } else {
                    val uri = pendingUri
                    if (uri != null) {
                        AppHelper.logAnalyticsEvent("manualRestoreFromIntent")
                        importFromUri(uri)
                    }
                }

            }
        // Listeners are attached last, and all three buttons share onClick, which tells them apart
        // by comparing the view with the binding fields.
        binding.secondaryButton.setOnClickListener(this)
        binding.tertiaryButton.setOnClickListener(this)
        binding.primaryButton.setOnClickListener(this)
    }

    /**
     * Code 5 comes from the shared-stream path in onCreate and code 3 from the import button; any
     * other code is ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            5-> {
                // An interrupted permission request delivers empty result arrays, so the size
                // check avoids indexing an empty array.
                if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        val uri = pendingUri
                        if (uri != null) {
                            importFromUri(uri)
                        }
                    } catch (e: Exception) {
                        Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this, "Can't Import without permission.", Toast.LENGTH_LONG)
                        .show()
                }
            }
            3 -> {
                if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        pickFile()
                    } catch (e: Exception) {
                        Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this, "Can't Import without permission.", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }
     /**
      * The row must have at least seven String cells in this order: name, bill, transport name,
      * amount, date, transaction type at index 5 and narration at index 6. A shorter row throws
      * IndexOutOfBoundsException, and a cell that is not a String throws ClassCastException.
      */
     fun importRow(row: List<*>) {
        val name = row[0] as String
        val bill = row[1] as String
        val transportName = row[2] as String
        val amount = row[3] as String
        val date = row[4] as String
        val narration = row[6] as String
        val transactionType = row[5] as String
        // The customer gets a null id, the fixed "Imported" label and the firm chosen in onCreate.
        val customer = Customer(
            null,
             name,
            bill,
             transportName,
                "Imported",
                viewModel.selectedFirm
        )

        // Duplicate detection relies on Customer's equality, so rows for the same customer add one
        // entry only when those instances compare equal.
        if (!viewModel.customers.contains(customer)) {
            viewModel.customers.add(customer)
        }
        viewModel.accounts.add(
            TransactionDto(
                null,
                0,
                name,
                System.currentTimeMillis(),
                java.lang.Double.parseDouble(amount.replace(",", "")),
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(
                    date
                ),
                narration,
                Integer.parseInt(transactionType),
                0,
                ""
            )
        )

    }

    /**
     * The coroutine runs on Dispatchers.IO over the customers collected by importRow.
     * invokeOnCompletion runs RestoreCallback when the job ends, whether it completed, failed or
     * was cancelled.
     */
    fun saveCustomers() {
        val customers = viewModel.customers
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ResolveCustomerIdsJob(customers, viewModel).run()
        }.invokeOnCompletion(RestoreCallback(this, 0))
    }

    /**
     * The picker result returns to onActivityResult with request code 4.
     */
    fun pickFile() {
        val action = Intent(Intent.ACTION_GET_CONTENT)
        val action2 = Intent("com.sec.android.app.myfiles.PICK_DATA")
        action.setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        // Samsung's file manager picker is used when it is installed
        val chooserIntent: Intent
        // resolveActivity returns null when no installed activity handles the PICK_DATA action;
        // only then is the generic GET_CONTENT intent, with any MIME type and openable documents,
        // used.
        if (packageManager.resolveActivity(action2, 0) != null) {
            chooserIntent = Intent.createChooser(
                action2,
                "Pick CSV File"
            )
        } else {
            chooserIntent = Intent.createChooser(
                action,
                "Pick CSV File"
            )
        }
        startActivityForResult(chooserIntent, 4)
    }

    /**
     * A filesystem path is resolved for the toast and the extension only; the CsvFileTask below
     * reads from the original uri. pendingTransactions is reset before the import thread starts.
     */
    fun importFromUri(uri: Uri?){
        var cursor: Cursor? = null
        var filePath: String? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            run {
                // This first asks the provider for the legacy DATA column; a null cursor means the
                // uri's own path is used.
                cursor = contentResolver.query(uri!!, proj, null, null, null)
                if (cursor == null) filePath = uri!!.path
                else {
                    cursor!!.moveToFirst()
                    // getColumnIndexOrThrow throws IllegalArgumentException when the provider has
                    // no DATA column, which sends control to the fallback catch.
                    val column_index: Int = cursor!!.getColumnIndexOrThrow(proj[0])
                    filePath = cursor!!.getString(column_index)
                    cursor!!.close()
                }
                // A null or empty DATA value also falls back to the uri's path component.
                if (filePath == null || filePath!!.length == 0)
                    filePath = uri!!.path
            }
        } catch (e: Exception) {
            // fall back to treating the uri path itself as a content uri
            run {
                // The cursor may still be open if the exception came after the query, so it is
                // closed before being reused.
                cursor?.close()
                filePath = uri!!.path
                val uri1 = filePath!!.toUri()
                cursor = contentResolver.query(uri1, null, null, null, null)
                if (cursor == null)
                    filePath = uri1.path
                else {
                    try {
                        cursor!!.moveToFirst()
                        filePath = cursor!!.getString(cursor!!.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
                    } finally {
                        cursor!!.close()
                    }
                }
            }
        }
        val handler = errorHandler
        if ( (filePath != null) ) {
                // The extension is everything after the last dot: "/storage/files/ledger.csv"
                // gives "csv". A path with no dot gives -1 + 1 = 0, so ext is the whole path.
                val index = filePath!!.lastIndex
                val separator = filePath!!.lastIndexOf(".", index)
                val ext = filePath!!.substring(
                    separator + 1
                )
                Toast.makeText(this, filePath.toString(), Toast.LENGTH_LONG).show()
                try {
                    viewModel.pendingTransactions = ArrayList()
                    // Import uses the two-argument constructor, which takes the uri first and the
                    // activity second, unlike the three-argument form used for export.
                    val importExecutor = CsvFileTask(uri!!, this)
                    val backgroundThread = Thread(
                        importExecutor
                    )
                    backgroundThread.start()
                } catch (e: Exception) {
                    val bundle = Bundle()
                    bundle.putString("errorMsg", e.toString())
                    val backupMsg = Message()
                    backupMsg.data = bundle
                    handler.sendMessage(backupMsg)
                }
        } else {
            // Reached only when no path could be resolved by either lookup, so no import thread is
            // started.
            val bundle = Bundle()
            bundle.putString("errorMsg", "Couldn't import file!")
            val backupMsg = Message()
            backupMsg.data = bundle
            handler.sendMessage(backupMsg)
        }
    }
    companion object {
        const val initialValue = 0

    }
}
