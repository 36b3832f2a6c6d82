/*
 * Shows the accounts of one group, taken from the "groupId" and "groupName" intent extras, and
 * lets the user add or remove accounts, edit or delete the group, and export the list as a PDF.
 * onCreate stores both extras in the view model, launches one loader chosen by id and name, and
 * connects the list adapter to the view model's notes LiveData through an observer. The buttons
 * and the PDF menu item start other activities for a result, and onActivityResult matches the
 * request code to launch one coroutine job per selected id or to write and share the PDF. Group id
 * 0 means a built-in group everywhere: its custom controls are hidden and edit or delete is
 * refused.
 */
package com.pelrerel.easyaccountskt.view

import adapter.CustomerBalanceAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.FileProvider
import app.callbacks2.FunctionObserver
import androidx.lifecycle.viewModelScope
import bindingutil.DataBinderHolder
import app.callbacks.CallbackRouter
import app.callbacks.PdfReports
import com.pelrerel.easyaccountskt.R
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.binding.ActivityGroupSummaryBinding
import app.prefs.ActivityCallbacks
import app.fragments.DeleteGroupConfirmationSheet
import app.fragments.ToggleListener
import app.backup.AppHelper
import app.callbacks2.SummaryObserver
import app.ledger.model.GroupAccountsMapping
import com.google.android.material.snackbar.Snackbar
import app.observers.ViewUpdater
import app.dispatch.MultiHandler
import androidx.recyclerview.widget.DividerItemDecoration
import app.viewmodel.DeleteFirmTransactionsJob
import app.viewmodel.NoteViewModel
import app.viewmodel.PageLiveDataLoader
import app.viewmodel.ProfileLiveDataLoader
import app.viewmodel.SetCurrentFirmJob
import app.viewmodel.SettingsLiveDataLoader
import app.viewmodel.UpdateTransactionJob
import app.viewmodel.UserLiveDataLoader

class GroupSummaryActivity : AppCompatActivity(), View.OnClickListener, ToggleListener {
    companion object {
        val DEFAULT_GROUP_ID = 0
    }

    lateinit var binding: ActivityGroupSummaryBinding
    lateinit var viewModel: NoteViewModel
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult; the PDF picker
     * uses the literal 1, so these must stay different from 1 and from each other.
     */
    val ADD_ACCOUNTS_REQUEST = 2
    val REMOVE_ACCOUNTS_REQUEST = 3

    /**
     * ToggleListener callback: only an active toggle does anything, launching
     * DeleteFirmTransactionsJob on the IO dispatcher with ViewUpdater attached as completion
     * handler, so it runs once the job ends, normally or by failure; the tag argument is ignored.
     */
    override fun onToggle(tagForIdReturn: String, isActive: Boolean) {
        if (isActive) {
            viewModel.viewModelScope
                    .launch(Dispatchers.IO, block = DeleteFirmTransactionsJob(viewModel))
                    .invokeOnCompletion(ViewUpdater(this, 6))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        // Both picker branches read the "selectedIds" integer list; if the extra is missing the
        // list is null and nothing is launched.
        if (requestCode == ADD_ACCOUNTS_REQUEST && resultCode == android.app.Activity.RESULT_OK) {
            val ids = data?.getIntegerArrayListExtra("selectedIds")
            if (ids != null) {
                // Each selected id gets its own GroupAccountsMapping and its own coroutine, so the
                // jobs run independently with no set order; for example ids [4, 7] in group 3 give
                // mappings (3, 4) and (3, 7).
                for (it in ids) {
                    val position = viewModel.position
                    var instance = GroupAccountsMapping(position, it)
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = SetCurrentFirmJob(viewModel, instance))
                }
            }
        } else if (requestCode == REMOVE_ACCOUNTS_REQUEST && resultCode == android.app.Activity.RESULT_OK) {
            val ids = data?.getIntegerArrayListExtra("selectedIds")
            if (ids != null) {
                for (it in ids) {
                    // Same per-id pattern as adding, but each mapping goes to
                    // UpdateTransactionJob.
                    var instance = GroupAccountsMapping(viewModel.position, it)
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = UpdateTransactionJob(viewModel, instance))
                }
            }
        }else {
            // Request code 1 is the ACTION_CREATE_DOCUMENT picker started by export_pdf, and the
            // returned uri is the location the user chose.
            if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK) {
                // The result data contains a URI for the document that
                // the user selected.
                if (data != null) {
                    data.data?.also { uri ->
                        try {
                            // Opened in "w" mode; a null descriptor skips writing and sharing, and
                            // both use blocks close their resource even when an exception is
                            // thrown.
                            contentResolver.openFileDescriptor(uri, "w")?.use {
                                // Write content to this file URI.
                                java.io.FileOutputStream(it.fileDescriptor).use {

                                    // Writes whatever notes currently holds, which may be null,
                                    // with an empty string as the third argument, then offers the
                                    // chosen uri to a send chooser as a PDF stream.
                                    PdfReports.writeSummaryReport(it, viewModel.notes?.value, "")
                                    val shareIntent = Intent()
                                    shareIntent.action = Intent.ACTION_SEND
                                    shareIntent.type = "application/pdf"
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                                    startActivity(shareIntent)
                                }
                            }
                        } catch (e: java.io.IOException) {
                            e.printStackTrace()
                            Snackbar.make(findViewById(android.R.id.content), "Could not write PDF", 0).show()
                        }
                    }
                }

            }
        }
        // Every result, handled above or not, is still passed on to the superclass.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super.onBackPressed finishes this screen, and the groups list activity is then started
     * explicitly.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, AllGroupsActivity::class.java))
    }

    /**
     * Both buttons open the same picker activity with the group id; only the "remove" flag and the
     * request code differ.
     */
    override fun onClick(v: View?) {
        if (v == binding.addAccountsButton) {
            AppHelper.logAnalyticsEvent("accountAddedToGroup")
            val intent = Intent(this, AddAccountsToGroupActivity::class.java)
            intent.putExtra("groupId", viewModel.position)
            intent.putExtra("remove", false)
            startActivityForResult(intent, ADD_ACCOUNTS_REQUEST)

        }
        if (v == binding.removeAccountsButton) {
            val intent = Intent(this, AddAccountsToGroupActivity::class.java)
            intent.putExtra("groupId", viewModel.position)
            intent.putExtra("remove", true)
            startActivityForResult(intent, REMOVE_ACCOUNTS_REQUEST)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that the views inflated afterwards pick it
        // up.
        theme.applyStyle(R.style.AppTheme, false)
        super.onCreate(savedInstanceState)
        binding = DataBinderHolder.setContentView(this, R.layout.activity_group_summary) as ActivityGroupSummaryBinding
       binding.setLifecycleOwner(this)
        window.setStatusBarColor(getResources().getColor(R.color.primaryDark, theme))
        val supportActionBar = getSupportActionBar()
        if (supportActionBar != null) {
            supportActionBar.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(getColor(R.color.colorPrimary)))
        }
        if (supportActionBar != null) {
            supportActionBar.show()
        }
        viewModel = MultiHandler(this, ActivityCallbacks(application)).getViewModel(NoteViewModel::class.java)
        // A missing "groupId" extra defaults to 0 and so is handled as a built-in group.
        viewModel.position = intent.getIntExtra("groupId", 0)
        // Calling toString on a null String yields "null", so a missing name matches none of the
        // built-in names below.
        viewModel.text = (intent.getStringExtra("groupName") as String?).toString()
        // Group id 0 marks one of the built-in groups, chosen by name
        if (viewModel.position == 0) {
            // Each built-in name launches its own loader in the view model scope by calling
            // invokeSuspend directly; id 0 with any other name launches no loader at all.
            when (viewModel.text) {
                "Debtors" -> {
                    viewModel.viewModelScope
                            .launch { UserLiveDataLoader(viewModel, null).invokeSuspend(Unit) }
                }
                "Creditors" -> {
                    viewModel.viewModelScope
                            .launch { SettingsLiveDataLoader(viewModel, null).invokeSuspend(Unit) }
                }
                "Nil Balance" -> {
                    viewModel.viewModelScope
                            .launch { ProfileLiveDataLoader(viewModel, null).invokeSuspend(Unit) }
                }

            }
        } else {
            viewModel.viewModelScope
                    .launch { PageLiveDataLoader(viewModel, null).invokeSuspend(Unit) }
        }


        // INVISIBLE hides the add and remove controls for built-in groups but still keeps their
        // layout space.
        if (viewModel.position == 0) {
            binding.customGroupControls.visibility = View.INVISIBLE
        } else {
            binding.customGroupControls.visibility = View.VISIBLE
        }

        binding.groupNameText.text = viewModel.text.toString()
        val callback: CallbackRouter = CallbackRouter(this, 8)
        val adapter = CustomerBalanceAdapter(callback)
        binding.accountsList.setAdapter(adapter)

        // The observer is attached only if notes is non-null at this point; otherwise this
        // activity never receives list updates.
        val b = viewModel.notes
        if (b != null) {
            val observer = SummaryObserver(2, adapter, this)
            b.observe(this, FunctionObserver(observer, 8))
        }

        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        binding.accountsList.addItemDecoration(decoration)

        // Both buttons route to onClick, which tells them apart by view identity.
        binding.addAccountsButton.setOnClickListener(this)
        binding.removeAccountsButton.setOnClickListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.group_summary, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.edit_group -> {
                // Built-in groups cannot be edited; custom ones open the group editor with their
                // id.
                if (viewModel.position == 0) {
                    Snackbar.make(findViewById(android.R.id.content), "Creditors, Debtors and Nill Balance Groups are default. And can not be customized.", 0).show()

                } else {
                    val intent = Intent(this, CreateGroupActivity::class.java)
                    intent.putExtra("groupId", viewModel.position)
                    startActivity(intent)
                }

                super.onOptionsItemSelected(item)
            }

            R.id.delete_group -> {
                // Built-in groups cannot be deleted; for custom ones this only shows a
                // confirmation sheet with these arguments, and no deletion is done here.
                if (viewModel.position == 0) {
                    Snackbar.make(findViewById(android.R.id.content), "Creditors, Debtors and Nill Balance Groups are default. And can not be deleted.", 0).show()

                } else {
                    val manager = getSupportFragmentManager()
                    val bottomSheetFragment = DeleteGroupConfirmationSheet()

                    val bundle = android.os.Bundle()

                    bundle.putString("title", "Please Confirm!!")
                    bundle.putString("confirmationMessage", "Do you want to delete this group?")
                    bundle.putString("tagForId", "transaction")

                    bottomSheetFragment.setArguments(bundle)
                    bottomSheetFragment.show(manager, "bottomSheet")

                }

                super.onOptionsItemSelected(item)
            }
            R.id.export_pdf -> {
                // A null or empty list stops the export with a message before any file is created.
                var notes = viewModel.notes?.value as MutableList<Any>?
                if (!notes.isNullOrEmpty()) {
                    Snackbar.make(findViewById(android.R.id.content), "Exporting PDF", 0).show()
                    try {
                        // The temp name starts with "PDF_" plus the current time in
                        // yyyyMMdd_HHmmss form and ends in ".pdf"; createTempFile inserts a random
                        // part between them.
                        var file: java.io.File? = java.io.File.createTempFile("PDF_" + java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.getDefault()).format(java.util.Date()) + "_", ".pdf", externalCacheDir)
                        file?.getAbsolutePath()

                        file?.let {
                            // This FileProvider uri is only an initial-location hint for the
                            // picker on API 26 and above; the PDF itself is written later to the
                            // uri the picker returns.
                            val uri = FileProvider.getUriForFile(this, getResources().getString(R.string.fileProvider), file)
                            val intent = android.content.Intent(android.content.Intent.ACTION_CREATE_DOCUMENT).apply {
                                addCategory(android.content.Intent.CATEGORY_OPENABLE)
                                type = "application/pdf"
                                putExtra(android.content.Intent.EXTRA_TITLE, file.name)
                            }

                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                intent.putExtra(android.provider.DocumentsContract.EXTRA_INITIAL_URI, uri)
                            }

                            startActivityForResult(intent, 1)

                        }

                    } catch (e: java.io.IOException) {
                        Snackbar.make(findViewById(android.R.id.content), "Could not export PDF", 0).show()
                    }

                } else {
                    Snackbar.make(findViewById(android.R.id.content), "No Data to Export!!", 0).show()

                }

                // The export item always reports the selection as handled, whether or not a picker
                // was started.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }


}
