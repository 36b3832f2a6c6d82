/*
 * Lists inventory in/out records and deletes one after a yes/no confirmation. onCreate gets
 * InventoryViewModel2, starts LoadInventoryInOut and pushes each emitted list into a
 * MultiTypeAdapter. onToggle receives the dialog answer: with a nonzero pendingDeleteId it deletes
 * that record on IO and then reloads the list.
 */
package com.pelrerel.easyaccountskt.view

import adapter.MultiTypeAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.pelrerel.easyaccountskt.R
import app.ui.binding.ListContainerBase
import app.prefs.ActivityCallbacks
import app.fragments.ToggleListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.DividerItemDecoration
import app.viewmodel.DeleteInOutRecord
import app.viewmodel.InventoryViewModel2
import app.viewmodel.LoadInventoryInOut

class InventorySummaryActivity : AppCompatActivity(), ToggleListener {

    lateinit var binding: ListContainerBase
    lateinit var viewModel: InventoryViewModel2
    /**
     * Id of the record awaiting confirmation, where 0 means none; onToggle clears it only on a
     * "no" answer or when nothing is pending.
     */
    var pendingDeleteId = 0

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onToggle(
        tagForIdReturn: String,
        isYesPressed: Boolean
    ) {
        if (isYesPressed) {
            if(pendingDeleteId != 0) {
                // The reload is chained through invokeOnCompletion, so it starts only after the
                // delete coroutine ends, and it runs on viewModelScope's main dispatcher.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = DeleteInOutRecord(viewModel, pendingDeleteId.toLong()))
                    .invokeOnCompletion { viewModel.viewModelScope.launch(block = LoadInventoryInOut(viewModel)) }
                // Returning skips the reset below, so pendingDeleteId still holds the deleted id.
                return
            }
        }
        pendingDeleteId = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, MainActivity is started with from=Inventory.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("from", "Inventory")
        startActivity(intent)
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(R.style.Base_Theme_Material, false)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_summary_inventory)
        binding.lifecycleOwner = this
        window.statusBarColor = resources.getColor(R.color.bar_color, theme)
        viewModel = ViewModelProvider(this, ActivityCallbacks(application))[InventoryViewModel2::class.java]
        viewModel.viewModelScope.launch(block = LoadInventoryInOut(viewModel))

        val adapter = MultiTypeAdapter(ActivityCallbacks(this))
        binding.inventoryRecyclerView.adapter = adapter
        // Each emission replaces the whole list and redraws every row.
        viewModel.items?.observe(this) { adapter.items = it; adapter.notifyDataSetChanged() }


        binding.inventoryRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

}
