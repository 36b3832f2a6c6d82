package com.pelrerel.easyaccountskt.view

import app.accounts.AccountRepository
import app.ledger.SummaryDto
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import com.pelrerel.easyaccountskt.JobTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

/** Rules the view models carry, through the repository and Room as the screens join them. */
@RunWith(RobolectricTestRunner::class)
class RulesTest : JobTest() {
    /** Firm 1: Asha 500 Cr and 120.50 Dr this month, Bala 75 Dr two months ago, Chetan no entries; firm 2: Dev 50 Cr. */
    private fun accounts() = io {
        val old = Calendar.getInstance().apply { add(Calendar.MONTH, -2) }.time
        val ids = listOf("Asha Traders" to 1, "Bala Stores" to 1, "Chetan Dairy" to 1, "Dev Mills" to 2)
            .map { (name, firm) -> AccountRepository.insertCustomer(Customer(null, name, "Pune", "", null, firm))!!.toInt() }
        AccountRepository.insertTransaction(CustomerTransaction(null, ids[0], 1L, 500.0, Date(), "Sale", 1, 0, "", 1))
        AccountRepository.insertTransaction(CustomerTransaction(null, ids[0], 2L, 120.5, Date(), "Payment", 2, 0, "", 1))
        AccountRepository.insertTransaction(CustomerTransaction(null, ids[1], 3L, 75.0, old, "Cement", 2, 0, "", 1))
        AccountRepository.insertTransaction(CustomerTransaction(null, ids[3], 4L, 50.0, Date(), "Sale", 1, 0, "", 2))
    }

    /** Home's firm total is the current firm's credits less its debits (500 − 120.50 − 75 in firm 1, 50 in firm 2), and its list that firm's accounts, after a relaunch too. */
    @Test
    fun homeFirmTotalFollowsTheCurrentFirm() {
        accounts()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { home.binding.headerText.text.isNotEmpty() }
        assertEquals("304.50/- Cr", home.binding.headerText.text.toString())
        prefs.edit().putInt("currentFirm", 2).commit()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { second.binding.headerText.text.isNotEmpty() && second.binding.rv1.childCount == 1 }
        assertEquals("50/- Cr", second.binding.headerText.text.toString())
        assertEquals("Dev Mills", texts(second.binding.rv1).first())
    }

    /** Chips keep accounts with a balance or with none, search matches part of a name, the month toggle drops older entries. */
    @Test
    fun accountListFiltersByBalanceNameAndMonth() {
        accounts()
        val activity = Robolectric.buildActivity(AllAccountsActivity::class.java).setup().get()
        fun shown() = (activity.adapter.items as List<SummaryDto>).map { "${it.customerName} ${it.balance}" }
        idleUntil { activity.adapter.items.size == 3 }
        activity.binding.secondChip.performClick()
        assertEquals(listOf("Asha Traders 379.5", "Bala Stores -75.0"), shown())
        assertEquals("Total Accounts : 2", activity.binding.subtitleView.text.toString())
        activity.binding.thirdChip.performClick()
        assertEquals(listOf("Chetan Dairy 0.0"), shown())
        activity.binding.firstChip.performClick()
        assertEquals(3, shown().size)

        activity.binding.searchInput.setText("STOR")
        assertEquals(listOf("Bala Stores -75.0"), shown())
        activity.binding.searchInput.setText("")

        activity.binding.sixthButton.performClick()
        idleUntil { shown().contains("Bala Stores 0.0") }
        assertEquals(listOf("Asha Traders 379.5", "Bala Stores 0.0", "Chetan Dairy 0.0"), shown())
    }
}
