/*
 * One class answers three Android callbacks, each casting target to its own type: tab labels for a
 * pager, a preference click that opens a transaction filter sheet for the financial year, and an
 * image-picker result that shows the chosen image in an attachment fragment. An instance must be
 * built with the target its role expects, or the cast throws ClassCastException.
 */
package app.callbacks2

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.preference.Preference
import app.fragments.AttachmentImageFragment
import app.fragments.TransactionFilterFragment
import app.sync.AppUtils
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelrerel.easyaccountskt.view.SettingsActivity

class CallbackHandler (
    val target: Any,
    val kind: Int
) : Preference.OnPreferenceClickListener, ActivityResultCallback<Uri?>, TabLayoutMediator.TabConfigurationStrategy {

    // TabConfigurationStrategy of the accounts-by-location pager: target is the location list and
    // each tab shows its location's name.
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position indexes the list directly, so a position past its end throws
        // IndexOutOfBoundsException.
        tab.text = (target as List<*>)[position].toString()
    }

    // OnPreferenceClickListener
    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as SettingsActivity.SettingsFragment
        // When the preferences hold no dates, the range falls back to 01/01/2000 through
        // 31/12/9999.
        val fyStartDate =
            fragment.sharedPreferences.getString("fy_start_date", "01/01/2000")
                .toString()
        val fyEndDate = fragment.sharedPreferences.getString("fy_end_date", "31/12/9999").toString()
        val fragmentManager = fragment.activity?.supportFragmentManager
        val types = ArrayList<Int>()
        val bottomSheetDialogFragment = TransactionFilterFragment()
        val typeFilters = ArrayList<Int>()
        typeFilters.addAll(types)
        val fragBundle = Bundle()
        fragBundle.putString("startDate", fyStartDate)
        fragBundle.putString("endDate", fyEndDate)
        fragBundle.putIntegerArrayList("types", typeFilters)
        fragBundle.putBoolean("financialYear", true)
        bottomSheetDialogFragment.arguments = fragBundle
        // With no attached activity the sheet is not shown, yet the click still returns true as
        // handled.
        fragmentManager?.let {
        bottomSheetDialogFragment.show(
            it,
            "bottomSheet"
        )}
        return true
    }

    // ActivityResultCallback of the image picker
    override fun onActivityResult(any: Uri?) {
        val uri = any as Uri?
        if (uri != null) {
            val uriString = uri.toString()
            // The string is stored in AppUtils.defaultValue before the empty check, so even an
            // empty string overwrites it.
            AppUtils.defaultValue = uriString
            if(uriString.isNotEmpty()) {
                val fragment = target as AttachmentImageFragment
                // Once the image loads, the buttons are relabeled to offer another pick and both
                // fabs become visible.
                Glide.with(fragment.requireActivity()).load(uri).into(fragment.binding.iconView)
                fragment.binding.primaryButton.text = "Click Another"
                fragment.binding.secondaryButton.text = "Choose Another"
                fragment.binding.secondaryFab.visibility = View.VISIBLE
                fragment.binding.primaryFab.visibility = View.VISIBLE
            }
        }
    }
}
