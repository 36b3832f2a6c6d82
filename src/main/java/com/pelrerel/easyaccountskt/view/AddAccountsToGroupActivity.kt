/*
 * Shows a list of accounts and hands the ids the user picked back to the activity that started it.
 * The intent's "groupId" and "remove" extras set up the view model, and "remove" decides which
 * list it loads: true loads the group's current customers and relabels the button, false loads the
 * customers outside the group. The list is filled by observing the view model's firmsLive.
 * Pressing the button copies the view model's selectedCustomers into the result under
 * "selectedIds", sets RESULT_OK and finishes.
 */
package com.pelrerel.easyaccountskt.view

import androidx.recyclerview.widget.DividerItemDecoration
import adapter.MultiTypeAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.pelrerel.easyaccountskt.R
import app.ui.binding.ButtonRecyclerBindingBase
import app.dispatch.MultiHandler
import app.observers.ViewUpdater
import app.viewmodel.GroupSelectionViewModel

class AddAccountsToGroupActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var viewModel: GroupSelectionViewModel
    lateinit var binding: ButtonRecyclerBindingBase
    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is applied before super.onCreate and setContentView so that the inflated
        // layout uses it; false keeps any attributes the theme already sets.
        theme.applyStyle(R.style.Theme_PelreRel, false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.button_recycler)
        // Data-bound LiveData in the layout only updates once a lifecycle owner is set.
        binding.setLifecycleOwner(this)
        // Set status bar color
        window.statusBarColor = resources.getColor(R.color.colorPrimary, theme)
        // ViewModelProvider returns the same view model after a configuration change, but onCreate
        // runs again, so the load call below is repeated on every recreate.
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        val groupViewModel =
            ViewModelProvider(this, factory).get(GroupSelectionViewModel::class.java)
        // Without the extra, the group id falls back to DEFAULT_ID (0).
        val groupId = intent.getIntExtra("groupId", DEFAULT_ID)
        groupViewModel.groupId = groupId
        // selectAll does double duty as the remove-mode flag; later steps read it back from the
        // view model.
        groupViewModel.selectAll = intent.getBooleanExtra("remove", false)
        if (groupViewModel.selectAll) {
            groupViewModel.getGroupCustomers()
        } else {
            groupViewModel.getNonGroupCustomers()
        }
        viewModel = groupViewModel
        if (viewModel.selectAll) {
            binding.button.text = "Remove A/c"
        }
        val multiHandler = MultiHandler(this, 28)
        val adapter = MultiTypeAdapter(multiHandler)
        binding.recyclerView.adapter = (adapter)
        // firmsLive is nullable; when it is null, no observer is attached.
        viewModel.firmsLive?.observe(this, ViewUpdater(adapter, 1))
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.button.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v === binding.button) {
            val selectedCustomersList = ArrayList<Int>()
            // The selection is copied into an ArrayList because putIntegerArrayListExtra takes
            // ArrayList<Int>.
            selectedCustomersList.addAll(viewModel.selectedCustomers)
            Log.i("selectids", "onActivityResult1: $selectedCustomersList")
            val df = Intent()
            // The caller must read the same "selectedIds" key from the result intent.
            df.putIntegerArrayListExtra("selectedIds", selectedCustomersList)
            setResult(RESULT_OK, df)
            finish()
            return
        }
    }

    companion object {
        private const val DEFAULT_ID = 0
    }
}
