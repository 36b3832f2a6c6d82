/*
 * Lists the currencies held by a CurrencyViewModel and opens a CurrencyPickerFragment bottom sheet
 * when the floating button is tapped. onCreate asks the view model to load currencies and builds a
 * MultiTypeAdapter around a PdfReports callback. It stores that adapter in the view model's
 * selected field, which is also the adapter the RecyclerView shows. Changes to currencies go to an
 * ActivityObserver.
 */
package com.pelrerel.easyaccountskt.view

import android.os.Bundle
import android.view.View
import adapter.MultiTypeAdapter
import adapter.AdapterCallback
import androidx.appcompat.app.AppCompatActivity
import binder.DataBinderHolder
import app.callbacks2.ActivityObserver
import com.pelrerel.easyaccountskt.R
import app.ui.binding.FabRecyclerBindingBase
import app.dispatch.MultiHandler
import app.prefs.ActivityCallbacks
import app.fragments.CurrencyPickerFragment
import androidx.recyclerview.widget.DividerItemDecoration
import app.callbacks.PdfReports
import app.viewmodel.CurrencyViewModel

class ManageCurrenciesActivity : AppCompatActivity(), View.OnClickListener {


    lateinit var binding: FabRecyclerBindingBase

    lateinit var viewModel: CurrencyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(R.style.Base_Theme_PelreRelKT, false)
        super.onCreate(savedInstanceState)

        binding = DataBinderHolder.setContentView(this, R.layout.fab_recycler_binding_base) as FabRecyclerBindingBase
        binding.lifecycleOwner = this

        window.statusBarColor = resources.getColor(R.color.colorToolbar, theme)

        val app = application
        val factory = ActivityCallbacks(app)
        val viewModel = MultiHandler(this, factory).getViewModel(CurrencyViewModel::class.java)

        viewModel.loadCurrencies()

        this.viewModel = viewModel

        val callback = PdfReports(20)
        viewModel.selected = MultiTypeAdapter(callback as AdapterCallback)

        // currencies is nullable; when it is null, no observer is registered.
        viewModel.currencies?.observe(this, ActivityObserver(this, 6))
        binding.recyclerView.adapter = viewModel.selected
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        binding.fab.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        if(v == binding.fab){

            val bottomSheetDialogFragment =  CurrencyPickerFragment()

            // The picker receives fixed string arguments under param1 and param2.
            val args  = Bundle()
            args.putString("param1", "test")
            args.putString("param2", "2")

            bottomSheetDialogFragment.arguments = args
            bottomSheetDialogFragment.show(supportFragmentManager,"bottomSheet")

        }

    }

}
