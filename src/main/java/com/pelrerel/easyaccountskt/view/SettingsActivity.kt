/*
 * Settings screen that hosts a preference fragment and keeps a financial-year date range in app
 * preferences. onCreate loads the saved range, runs an account-limit check for non-premium users,
 * and adds the fragment only on first creation. A date pick arrives through onEntry, which updates
 * one end of the range and opens a TransactionFilterFragment with both dates. Its onSelected
 * callback then saves the range and shows a toast. The startDate and endDate fields carry the
 * range between these callbacks.
 */
package com.pelrerel.easyaccountskt.view

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import app.backup.AppHelper.Companion.getAppPreferences
import app.backup.AppHelper.Companion.hasExceededAccountLimit
import app.backup.AppHelper.Companion.openMainActivity
import app.fragments.EntryListener
import app.fragments.SelectionListener
import app.fragments.TransactionFilterFragment
import app.callbacks2.CallbackHandler
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.misc.MyApp

class SettingsActivity : AppCompatActivity(), SelectionListener, EntryListener {
    /**
     * Held as day/month/year text, filled in onCreate from preferences and changed by onEntry and
     * onSelected.
     */
    private var startDate = ""
    private var endDate = ""

    override fun onSelected(
        startDate: String,
        endDate: String,
        types: ArrayList<*>
    ) {
        Toast.makeText(
            this, "financial year setting $startDate, $endDate",
            Toast.LENGTH_SHORT
        )
            .show()
        // apply() writes in the background, and onCreate reads both keys back the next time this
        // screen is built.
        val editor = getAppPreferences().edit()
        editor.putString("fy_start_date", startDate)
        editor.putString("fy_end_date", endDate)
        editor.apply()
        this.startDate = startDate
        this.endDate = endDate
    }

    override fun onEntry(year: Int, month: Int, day: Int, tagForId: String) {
        // Any tag other than "startDate" updates the end date.
        if (tagForId == "startDate") {
            // Adding 1 turns the zero-based month into calendar form, so day 5 and month 0 give
            // "5/1/" followed by the year. Day and month are not zero-padded here, unlike the
            // defaults set in onCreate.
            startDate = "$day/" + (month + 1) + "/" + year
        } else {
            endDate = "$day/" + (month + 1) + "/" + year
        }
        val types = ArrayList<Int>()
        val bottomSheetFragment = TransactionFilterFragment()

        val typeList = ArrayList<Int>()
        typeList.addAll(types)

        // Both dates are sent each time, so the end that was not just edited keeps its current
        // value in the sheet.
        val bundle = Bundle().apply {
            putString("startDate", startDate)
            putString("endDate", endDate)
            putIntegerArrayList("types", typeList)
            putBoolean("financialYear", true)
        }

        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(supportFragmentManager, "bottomSheet")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        openMainActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The overlay style must be applied before super.onCreate so it is in place when the
        // layout inflates.
        theme.applyStyle(R.style.MyAppTheme_Overlay, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_ac)

        window.statusBarColor = resources.getColor(R.color.bluishGrey, theme)
        this.startDate =
            getAppPreferences().getString("fy_start_date", "01/01/2000").toString()
        this.endDate =
            getAppPreferences().getString("fy_end_date", "31/12/9999").toString()

        // The limit check runs only when neither the stored isPrimeUser flag nor
        // MyApp.premiumState is true. A null premiumState counts as not premium.
        if (!getAppPreferences().getBoolean("isPrimeUser", false)) {
            if (MyApp.premiumState.value != true) {
                hasExceededAccountLimit(this@SettingsActivity)
            }
        }

        // After recreation the fragment manager restores the existing fragment, so adding only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.pf_settings_ac, SettingsFragment())
                .commit()
        }

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Inflates root_preferences and attaches click and change listeners to preferences looked up
     * by key.
     */
    class SettingsFragment : PreferenceFragmentCompat() {

        lateinit var sharedPreferences: SharedPreferences

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())

            // findPreference returns null for a key absent from the XML, so each later use goes
            // through a safe call.
            val backupCategory = findPreference<PreferenceCategory>("backup_category")
            val autoBackup = findPreference<SwitchPreferenceCompat>("auto_backup")
            val multiFirm = findPreference<SwitchPreferenceCompat>("multi_firm")

            val inventoryPreference = findPreference<SwitchPreferenceCompat>("inventory")
            val multiCurrency = findPreference<SwitchPreferenceCompat>("multi_currency")
            val financialYear = findPreference<Preference>("financial_year")

            // Always show the backup and financial year settings, hide inventory
            backupCategory?.isVisible = true
            financialYear?.isVisible = true
            inventoryPreference?.isVisible = false

            financialYear?.onPreferenceClickListener =
                CallbackHandler(this, 0)

            // Changes to auto_backup and multi_firm go through two different listener classes,
            // each built with this fragment.
            autoBackup?.onPreferenceChangeListener =
                SettingsPremiumClickListener(this)

            multiFirm?.onPreferenceChangeListener =
                PremiumPreferenceClickListener(this)
        }
    }
}
