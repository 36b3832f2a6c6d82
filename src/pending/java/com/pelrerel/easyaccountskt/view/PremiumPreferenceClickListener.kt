package com.pelrerel.easyaccountskt.view

import androidx.preference.Preference
import app.backup.AppHelper

class PremiumPreferenceClickListener(private val settingsFragment:SettingsActivity.SettingsFragment): Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        if (AppHelper.isPrimeUser())
            return true

        else {
            // Same prime check as SettingsPremiumClickListener, but the dialog is given
            // AdapterObserver instead of GoPremiumCallback.
            AppHelper.buildOkDialog("Go Premium", "Option Available for premium users only", settingsFragment.requireActivity(), AdapterObserver(settingsFragment)).show()
            return false
        }
    }

}
