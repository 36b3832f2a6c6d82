/*
 * Gates a premium-only preference: on a change, prime users get true, so the new value is stored,
 * while others see the Go Premium dialog and get false, so the preference keeps its old value.
 */
package com.pelrerel.easyaccountskt.view

import androidx.preference.Preference
import app.backup.AppHelper

class PremiumPreferenceClickListener(private val settingsFragment:SettingsActivity.SettingsFragment): Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        if (AppHelper.isPrimeUser())
            return true

        else {
            // Same prime check and dialog as SettingsPremiumClickListener.
            AppHelper.buildOkDialog("Go Premium", "Option Available for premium users only", settingsFragment.requireActivity(), GoPremiumCallback(settingsFragment)).show()
            return false
        }
    }

}
