/*
 * Lists customer groups and lets the user open a group's summary or go to the group-creation
 * screen. onCreate asks RepoViewModelSecondary to load the groups and observes statusLiveData,
 * pushing each emission into a MultiTypeAdapter. The activity is both the button's click listener
 * and the adapter's CustomerGroupListener, so every tap routes back to it. Going back also calls
 * AppHelper.openMainActivity after the default handling.
 */
package com.pelrerel.easyaccountskt.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import adapter.CustomerGroupListener
import app.ledger.model.CustomerGroups
import com.google.android.material.snackbar.Snackbar
import com.pelrerel.easyaccountskt.R
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.BaseButtonListBinding
import app.backup.AppHelper
import binder.DataBinderHolder
import app.prefs.ActivityCallbacks
import app.dispatch.MultiHandler
import adapter.MultiTypeAdapter
import app.viewmodel.RepoViewModelSecondary

class AllGroupsActivity : AppCompatActivity(), View.OnClickListener, CustomerGroupListener {
    lateinit var binding: BaseButtonListBinding
    lateinit var viewModel: RepoViewModelSecondary

    /**
     * Runs the default back handling first, then calls AppHelper.openMainActivity with this
     * activity.
     */
    public override fun onBackPressed() {
        super.onBackPressed()
        AppHelper.openMainActivity(this)
    }

    override fun onClick(view: View?) {
        // Only the add button is handled; views are compared by identity, so any other view passed
        // in does nothing.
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
        // Requested before observing; LiveData hands its latest value to an observer once it
        // becomes active, so a result that arrives first is not lost.
        viewModel.loadGroups()

        // The activity itself is the adapter's listener, so row taps come back to
        // onAccountSelected.
        val callback: CustomerGroupListener = this
        val groupAdapter = MultiTypeAdapter(callback)
        binding.recyclerView.adapter = groupAdapter
        val accountLiveData = viewModel.statusLiveData

        // Each emission replaces the whole item list and redraws every row with
        // notifyDataSetChanged, which the lint suppression on onCreate permits.
        accountLiveData.observe(this@AllGroupsActivity) { groupAdapter.items = it; groupAdapter.notifyDataSetChanged() }
        val decoration = DividerItemDecoration(this@AllGroupsActivity, DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(decoration)
        binding.button.setOnClickListener(this)
    }

    /** A tapped group opens its summary. */
    override fun onAccountSelected(group: CustomerGroups) {
        // toString on a null name shows the text null.
        Snackbar.make(findViewById<View>(android.R.id.content), group.name.toString(), Snackbar.LENGTH_LONG).show()
        val intent = Intent(this, GroupSummaryActivity::class.java)
        // Name and id go as extras under groupName and groupId, and the receiving activity must
        // read these exact keys.
        intent.putExtra("groupName", group.name)
        intent.putExtra("groupId", group.id)
        startActivity(intent)
    }
}
