/*
 * Lists attachment transactions. onCreate starts fetchAttachmentTransactions in the FirmViewModel
 * scope and feeds its attachments LiveData to a SectionedListAdapter through a LiveDataObserver,
 * with a divider drawn between rows.
 */
package com.pelrerel.easyaccountskt.view

import adapter.SectionedListAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.callbacks.CallbackRouter
import app.callbacks2.LiveDataObserver
import androidx.recyclerview.widget.DividerItemDecoration
import app.viewmodel.FirmViewModel
import app.viewmodel.fetchAttachmentTransactions
import app.ui.binding.TitledListBindingBase
import com.pelrerel.easyaccountskt.R
import kotlinx.coroutines.launch

class ListAllAttachmentsActivity : AppCompatActivity() {
     lateinit var binding : TitledListBindingBase
    lateinit var viewModel : FirmViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        this.theme.applyStyle(2132017540, false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.titled_list)
        binding.lifecycleOwner = this
        window.statusBarColor = getResources().getColor(R.color.darkBlue, this.getTheme()) // Set the desired color
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(FirmViewModel::class.java)
        // The fetch is started before the observer is attached; LiveData delivers its latest value
        // on observe, so results that arrive first are not lost.
        viewModel.viewModelScope.launch {
            viewModel.fetchAttachmentTransactions()
        }

        val adapter = SectionedListAdapter(CallbackRouter(this, 10), this)

        binding.listView.adapter = adapter
        // If attachments is null, no observer is added and the list stays empty.
        viewModel.attachments?.observe(this, LiveDataObserver(0, adapter, this))

        binding.listView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }
}
