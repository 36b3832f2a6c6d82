/*
 * Shows the bank accounts held by a view model in a list, and opens a bottom sheet for adding one.
 * onCreate inflates the bound layout and gets a RepoViewModelBasic through MultiHandler. It then
 * starts loadBankAccounts in the view model's coroutine scope and feeds each statusLiveData
 * emission to a MultiTypeAdapter through setItems. The activity is the lifecycle owner of the
 * observation, so updates stop once it is destroyed.
 */
package com.pelrerel.easyaccountskt.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import adapter.MultiTypeAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.appcompat.app.AppCompatActivity
import binder.DataBinderHolder
import app.callbacks2.MultiTargetListener
import com.pelrerel.easyaccountskt.R
import app.ui.binding.ButtonListBindingBase
import app.dispatch.MultiHandler
import app.prefs.ActivityCallbacks
import app.fragments.BankAccountFragment
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.DividerItemDecoration
import app.viewmodel.loadBankAccounts
import app.viewmodel.RepoViewModelBasic

class ListBankAccountsActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ButtonListBindingBase
    lateinit var viewModel: RepoViewModelBasic


    /**
     * After the default back handling, MainActivity is started in a fresh task. NEW_TASK combined
     * with CLEAR_TASK removes every activity in the existing task, so back cannot return to this
     * screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(R.style.Base_Theme_PelreRelKT, false)
        super.onCreate(savedInstanceState)
        binding = DataBinderHolder.setContentView(this, R.layout.button_list_binding_base) as ButtonListBindingBase
        binding.lifecycleOwner = this
        window.statusBarColor = resources.getColor(R.color.colorToolbar, theme)


        val app = application
        val factory = ActivityCallbacks(app)
        // The view model is held in a local first and copied to the field below, so the coroutine,
        // the field and the observer all use this one instance.
        val viewModel = MultiHandler(this, factory).getViewModel(RepoViewModelBasic::class.java)

        // Start loading the bank accounts
        viewModel.viewModelScope.launch { loadBankAccounts(viewModel) }

        this.viewModel = viewModel

        val callback = MultiTargetListener(this)
        val adapter = MultiTypeAdapter(callback)
        binding.listView.adapter = adapter

        // statusLiveData is nullable; when it is null nothing is observed and the list stays
        // empty.
        viewModel.statusLiveData?.observe(this, Observer(adapter::setItems))
        binding.listView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        binding.actionButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if(v == binding.actionButton){
            val bankAccountFragment = BankAccountFragment()
            bankAccountFragment.selectedAccount= null
            bankAccountFragment.show(supportFragmentManager,"bottomSheet")
        }
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }
}
