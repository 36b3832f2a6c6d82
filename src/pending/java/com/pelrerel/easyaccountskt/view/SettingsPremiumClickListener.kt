package com.pelrerel.easyaccountskt.view

import androidx.preference.Preference
import app.backup.AppHelper

class SettingsPremiumClickListener(private val settingsFragment:SettingsActivity.SettingsFragment)
    : Preference.OnPreferenceClickListener {

    /**
     * Prime users get true, meaning the click is handled; others see the Go Premium dialog and get
     * false.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        if (AppHelper.isPrimeUser())
            return true
        else {
            AppHelper.buildOkDialog("Go Premium", "Option Available for premium users only", settingsFragment.requireActivity(), GoPremiumCallback(settingsFragment)).show()
            return false
        }
    }
}
