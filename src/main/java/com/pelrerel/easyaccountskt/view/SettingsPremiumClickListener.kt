package com.pelrerel.easyaccountskt.view

import androidx.preference.Preference
import app.backup.AppHelper

class SettingsPremiumClickListener(private val settingsFragment:SettingsActivity.SettingsFragment)
    : Preference.OnPreferenceChangeListener {

    /**
     * Prime users get true, meaning the change is kept; others see the Go Premium dialog and get
     * false, so the switch keeps its old value.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        if (AppHelper.isPrimeUser())
            return true
        else {
            AppHelper.buildOkDialog("Go Premium", "Option Available for premium users only", settingsFragment.requireActivity(), GoPremiumCallback(settingsFragment)).show()
            return false
        }
    }
}
