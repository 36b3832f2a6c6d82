/*
 * Shows accounts grouped by location. onCreate starts loading through RepoViewModelTertiary and
 * observes its statusLiveData, turning each emitted list into one group per customerLocation for a
 * MultiTypeAdapter. Picking an account opens Main2Activity for that customer, and going back also
 * opens the main activity.
 */
package com.pelrerel.easyaccountskt.view

import adapter.MultiTypeAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.backup.AppHelper
import app.fragments.ItemListener
import app.prefs.ActivityCallbacks
import app.ui.binding.AdListBase
import app.viewmodel.RepoViewModelTertiary
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp
import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.launch

class ListAccountsByLocationActivity : AppCompatActivity(), ItemListener {
    lateinit var binding : AdListBase
    lateinit var viewModel : RepoViewModelTertiary

    /**
     * Only the customer id and a fixed sourceActivity of ByLocation are passed on; position and
     * locationName are ignored here.
     */
    override fun onItemSelected(customerId: Int, position: Int, locationName: String?) {
        val intent = Intent(this, Main2Activity::class.java)
        intent.putExtra("customerId", customerId)
        intent.putExtra("sourceActivity", "ByLocation")
        startActivity(intent)
    }


    override fun onBackPressed() {
        // After the default back handling finishes this screen, openMainActivity is still called.
        super.onBackPressed()
        AppHelper.openMainActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.theme.applyStyle(2132017540, false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ad_list)
        binding.lifecycleOwner = this
        window.statusBarColor = getResources().getColor(R.color.darkBlue, this.getTheme()) // Set the desired color
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(RepoViewModelTertiary::class.java)
        viewModel.viewModelScope.launch {
            viewModel.loadListCount()
        }

        val isPrimeUser: Boolean? = MyApp.premiumState.value
        if (!AppHelper.getAppPreferences().getBoolean("isPrimeUser", false) && isPrimeUser != true &&AppHelper.hasExceededAccountLimit(this)){
            // Unlike the invoice screen, ads here also stay hidden while backup is enabled.
            if (MyApp.isConfigActive && !MyApp.isBackupEnabled){
                binding.adView.loadAd(AdRequest.Builder().build())
            }
            else binding.adView.visibility = View.GONE
        }
        else binding.adView.visibility = View.GONE

        val adapter = MultiTypeAdapter(ActivityCallbacks(this), Char(0))

        binding.recyclerView.adapter = adapter
        // groupBy keeps keys in order of first appearance, so groups follow the order in which
        // rows arrive; if statusLiveData is null, nothing is observed and the list stays empty.
        viewModel.statusLiveData?.observe(this) { adapter.setItems(it.groupBy { row -> row.customerLocation }.values.toList()) }
    }
}
