/*
 * Shows monthly totals from a PendingItemsViewModel in a RecyclerView backed by ModeAdapter.
 * onCreate binds the chart layout and starts FirstCoroutineLiveDataLoader in the view model's
 * coroutine scope. It then attaches the adapter with an initial selection and routes each
 * statusLiveData value through a SummaryObserver, which is given the adapter and this activity.
 */
package com.pelrerel.easyaccountskt.view

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import adapter.ModeAdapter
import androidx.appcompat.app.AppCompatActivity
import binder.DataBinderHolder
import app.callbacks2.MultiTargetListener
import app.callbacks2.SummaryObserver
import com.pelrerel.easyaccountskt.R
import app.ui.binding.ChartBindingBase
import app.dispatch.MultiHandler
import app.prefs.ActivityCallbacks
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.DividerItemDecoration
import app.viewmodel.FirstCoroutineLiveDataLoader
import app.viewmodel.PendingItemsViewModel

class MonthlySalePurchaseActivity : AppCompatActivity() {

    lateinit var binding: ChartBindingBase
    lateinit var viewModel: PendingItemsViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(R.style.Base_Theme_PelreRelKT, false)
        super.onCreate(savedInstanceState)
        binding = DataBinderHolder.setContentView(this, R.layout.chart_binding_base) as ChartBindingBase
        binding.setLifecycleOwner(this)
        window.statusBarColor = resources.getColor(R.color.colorToolbar, theme)


        val app = application
        val factory = ActivityCallbacks(app)
        // The loader below runs in viewModelScope, so it is cancelled when the view model is
        // cleared, not when the activity is recreated.
        val viewModel = MultiHandler(this, factory).getViewModel(PendingItemsViewModel::class.java)

        // Start loading the monthly totals
        viewModel.viewModelScope.launch { FirstCoroutineLiveDataLoader(viewModel, null).invokeSuspend(Unit) }

        this.viewModel = viewModel

        val callback = MultiTargetListener(this)
        val adapter = ModeAdapter(callback)
        // Id 1 is selected and notifyDataSetChanged() is called before the adapter is attached, so the first layout
        // already uses that selection.
        adapter.selectedId = 1
        adapter.notifyDataSetChanged()
        binding.recyclerView.adapter = adapter

        // statusLiveData is nullable; when it is null, SummaryObserver never runs and the list
        // keeps whatever the adapter already holds.
        viewModel.statusLiveData?.observe(this, Observer(SummaryObserver(3, adapter, this)))
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }
}
