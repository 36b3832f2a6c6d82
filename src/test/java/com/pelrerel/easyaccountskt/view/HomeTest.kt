package com.pelrerel.easyaccountskt.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import app.fragments.AccountsBottomSheetFragment
import app.fragments.CreateFirmFragment
import app.fragments.ListBusinessFirmsFragment
import app.fragments.ManageFirmFragment
import app.ui.binding.FiveTextBindingBase
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home screen jobs: first launch (J1), calculators sheet (J16), firms (J15), share (J40), settings (J26). */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun host() {
        FirebaseApp.initializeApp(app)
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    private fun idle(times: Int = 20) = repeat(times) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }

    private fun home(): MainActivity {
        prefs.edit().putBoolean("IsFirstTimeLaunch", false).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun findButton(v: View, text: String): Button? {
        if (v is Button && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findButton(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun firstLaunchShowsIntroThenHome() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intro = shadowOf(main).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, intro.component!!.className)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, intro).setup().get()
        idle()
        findButton(welcome.window.decorView, "DONE")!!.performClick()
        idle()
        assertFalse(prefs.getBoolean("IsFirstTimeLaunch", true))
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(shadowOf(again).nextStartedActivity?.component?.className != WelcomeActivity::class.java.name)
    }

    @Test
    fun calculatorsSheetOpensEachCalculator() {
        val main = home()
        val expected = listOf(
            { b: FiveTextBindingBase -> b.fifthText } to SalesTaxCalculatorActivity::class.java,
            { b: FiveTextBindingBase -> b.secondText } to QuickInterestCalculatorActivity::class.java,
            { b: FiveTextBindingBase -> b.thirdText } to InvoiceCalculatorActivity::class.java,
            { b: FiveTextBindingBase -> b.fourthText } to SimpleCalculatorActivity::class.java,
            { b: FiveTextBindingBase -> b.firstText } to LoanCalculatorActivity::class.java,
        )
        for ((item, activity) in expected) {
            main.binding.eighthButton.performClick()
            idle(5)
            val sheet = main.supportFragmentManager.fragments.filterIsInstance<AccountsBottomSheetFragment>().last()
            item(DataBindingUtil.getBinding<FiveTextBindingBase>(sheet.requireView())!!).performClick()
            idle(5)
            assertEquals(activity.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun createFirmThenSwitchToIt() {
        prefs.edit().putBoolean("multi_firm", true).commit()
        val main = home()
        assertFalse(prefs.contains("currentFirm"))
        main.binding.cell7.performClick()
        idle(5)
        val manage = main.supportFragmentManager.fragments.filterIsInstance<ManageFirmFragment>().last()
        manage.binding.clearButton.performClick()
        idle(5)
        val create = main.supportFragmentManager.fragments.filterIsInstance<CreateFirmFragment>().last()
        create.binding.input.setText("Second Firm")
        create.binding.button.performClick()
        var list: ListBusinessFirmsFragment? = null
        var row: View? = null
        repeat(200) {
            if (row == null) {
                idle(1)
                list = main.supportFragmentManager.fragments.filterIsInstance<ListBusinessFirmsFragment>().lastOrNull()
                val rv = list?.view?.let { findRecycler(it) }
                row = rv?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { hasText(it, "Second Firm") } }
            }
        }
        assertNotNull("new firm listed", row)
        row!!.performClick()
        idle(5)
        val firmId = list!!.viewModel.firmsLive!!.value!!.single { it.name == "Second Firm" }.id!!.toInt()
        assertTrue(prefs.contains("currentFirm"))
        assertEquals(firmId, prefs.getInt("currentFirm", -1))
        assertEquals(firmId, main.viewModel.periodSelection.value)
    }

    private fun findRecycler(v: View): RecyclerView? {
        if (v is RecyclerView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findRecycler(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun hasText(v: View, text: String): Boolean {
        if (v is android.widget.TextView && v.text.toString() == text) return true
        if (v is ViewGroup) for (i in 0 until v.childCount) if (hasText(v.getChildAt(i), text)) return true
        return false
    }

    @Test
    fun shareAppOpensChooserWithText() {
        val main = home()
        main.binding.img10.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=com.pelrerel.easyaccountskt"))
    }

    @Test
    fun premiumSwitchesRefuseUnpaidUser() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        val fragment = settings.supportFragmentManager.fragments.filterIsInstance<SettingsActivity.SettingsFragment>().single()
        for (key in listOf("auto_backup", "multi_firm")) {
            val switch = fragment.findPreference<SwitchPreferenceCompat>(key)!!
            switch.performClick()
            idle(5)
            assertTrue(key, ShadowDialog.getLatestDialog()?.isShowing == true)
            assertFalse(key, switch.isChecked)
            assertFalse(key, prefs.getBoolean(key, false))
        }
    }
}
