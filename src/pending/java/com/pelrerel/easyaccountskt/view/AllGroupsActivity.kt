package com.pelrerel.easyaccountskt.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Y_2
import androidx.lifecycle.d0_2
import com.pelrerel.easyaccountskt.R
import recycler.ScrollListener
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.BaseButtonListBinding
import app.accounts.AccountRepository
import app.backup.AppHelper
import binder.DataBinderHolder
import app.prefs.ActivityCallbacks
import app.dispatch.MultiHandler
import app.observers.ViewUpdater
import adapter.MultiTypeAdapter
import app.viewmodel.RepoViewModelSecondary
import app.viewmodel.SecondCoroutineLiveDataLoader
import coroutines.CoroutineBuilders

class AllGroupsActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: BaseButtonListBinding
    lateinit var viewModel: RepoViewModelSecondary

    /**
     * After the default back handling, the main screen is opened explicitly, so leaving this list
     * always leads there.
     */
    public override fun onBackPressed() {
        super.onBackPressed()
        AppHelper.openMainActivity(this)
    }

    /**
     * Only the bottom button reacts. A click on any other view that has this listener does
     * nothing.
     */
    override fun onClick(view: View?) {
        if (view == binding.button) {
            val intent = Intent(this@AllGroupsActivity, CreateGroupActivity::class.java)
            startActivity(intent)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        theme.applyStyle(R.style.AppTheme, false)
        super.onCreate(savedInstanceState)
        binding = DataBinderHolder.setContentView(this@AllGroupsActivity, R.layout.base_button_list)
        binding.lifecycleOwner = this@AllGroupsActivity
        window.statusBarColor = resources.getColor(R.color.header_summary_blue, theme)
        val application = this.application
        val initializer = ActivityCallbacks(application)
        val viewModelStoreOwner = this@AllGroupsActivity
        viewModel = MultiHandler(viewModelStoreOwner, initializer).getViewModel(RepoViewModelSecondary::class.java)
        // Loading starts right after the view model is obtained. Its results arrive through
        // balanceLiveData, which is observed below.
        CoroutineBuilders.launch(Y_2.g(viewModel), null, SecondCoroutineLiveDataLoader(viewModel, null), 3)

        val callback = AccountRepository(this, 29)
        val groupAdapter = MultiTypeAdapter(callback)
        binding.recyclerView.adapter = groupAdapter
        val accountLiveData = viewModel.balanceLiveData

        accountLiveData?.e(this@AllGroupsActivity, d0_2(ViewUpdater(groupAdapter, 3), 4))
        val listener = ScrollListener(this@AllGroupsActivity, 1)
        binding.recyclerView.addOnScrollListener(listener)
        binding.button.setOnClickListener(this)
    }
}
