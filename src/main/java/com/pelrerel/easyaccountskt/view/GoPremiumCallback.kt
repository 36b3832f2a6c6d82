package com.pelrerel.easyaccountskt.view

import android.content.Intent
import app.backup.BooleanCallback

/**
 * Ok of the settings' "Go Premium" dialog: opens the help screen, where the premium purchase is
 * offered, as the ledger's "Go Premium" dialog does.
 */
class GoPremiumCallback(private val settingsFragment: SettingsActivity.SettingsFragment) : BooleanCallback {
    override fun onConfirm(confirmed: Boolean) {
        val context = settingsFragment.requireActivity()
        context.startActivity(Intent(context, HelpActivity::class.java))
    }
}
