/*
 * Drives whole user journeys through the group, business card, help and premium screens under
 * Robolectric, with the database seeded through AccountRepository. Each screen is built by hand
 * from the intent the previous screen started, taken with shadowOf(...).nextStartedActivity or
 * nextStartedActivityForResult. Results from picker and export screens are handed back with
 * receiveResult. Test steps are ordered because each assertion reads state the previous clicks
 * wrote, such as group rows, shared preferences or files in the cache folders. Waits go through
 * idleUntil with the same condition the following assertion checks.
 */
package com.pelrerel.easyaccountskt.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import app.fragments.PremiumFragment
import com.pelrerel.easyaccountskt.misc.MyApp
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.accounts.AccountRepository
import app.ledger.model.Customer
import app.ledger.model.CustomerTransaction
import com.lowagie.text.pdf.PdfName
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import com.pelrerel.easyaccountskt.JobTest
import com.pelrerel.easyaccountskt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Date

/** Groups, the business card, help and premium, as the program joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GroupsTest : JobTest() {
    /**
     * Reads every row's name column from CustomerGroups with a raw query on the group DAO's
     * database, in cursor order. List(c.count) calls its lambda once per index, so each call
     * advances the cursor one row before reading column 0. `use` closes the cursor even if a read
     * throws.
     */
    private fun groups() = io { AccountRepository.mAppDatabase.groupDao().let { d -> d.database.query("SELECT name FROM CustomerGroups", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } } } }

    /**
     * Returns the first currently attached child whose subtree contains the given text. `first`
     * throws NoSuchElementException when no row matches, so a missing row fails the test here
     * rather than at a later assertion.
     */
    private fun row(list: RecyclerView, name: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { findText(it, name) != null }

    @Test
    fun groupIsCreatedFilledWithAccountsExportedEditedAndDeleted() {
        io {
            // insertCustomer returns a nullable id. The `!!` fails the test at once if the insert
            // gives none.
            val a = AccountRepository.insertCustomer(Customer(null, "Asha Traders", "Pune", "", null, 1))!!.toInt()
            val b = AccountRepository.insertCustomer(Customer(null, "Bala Stores", "Nashik", "", null, 1))!!.toInt()
            AccountRepository.insertTransaction(CustomerTransaction(null, a, 1L, 500.0, null, "", 1, 0, "", 1))
            AccountRepository.insertTransaction(CustomerTransaction(null, b, 2L, 75.0, null, "", 2, 0, "", 1))
        }
        // The group list's add button only starts CreateGroupActivity. The next line builds that
        // activity from the started intent, so any extras the list puts on it reach the form.
        val list = Robolectric.buildActivity(AllGroupsActivity::class.java).setup().get()
        list.binding.button.performClick()
        val create = Robolectric.buildActivity(CreateGroupActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        create.binding.button.performClick()
        // An empty name is refused with a toast. The check at the next wait, an exact one-element
        // list, also proves that this click stored no group.
        assertEquals("Please specify name", ShadowToast.getTextOfLatestToast())
        create.binding.input.setText("Wholesale")
        create.binding.button.performClick()
        idleUntil { groups() == listOf("Wholesale") }
        assertEquals("Created New Group!!", ShadowToast.getTextOfLatestToast())

        // Builds a fresh list activity so it loads the group just saved instead of reusing the
        // first instance.
        val groupsList = Robolectric.buildActivity(AllGroupsActivity::class.java).setup().get()
        idleUntil { findText(groupsList.binding.recyclerView, "Wholesale") != null }
        // Creditors, Debtors and Nil Balance appear in the list although groups() returned only
        // "Wholesale", so these entries are not rows of CustomerGroups.
        assertTrue(texts(groupsList.binding.recyclerView).containsAll(listOf("Creditors", "Debtors", "Nil Balance")))
        row(groupsList.binding.recyclerView, "Wholesale").performClick()
        val summaryController = Robolectric.buildActivity(GroupSummaryActivity::class.java, shadowOf(groupsList).nextStartedActivity).setup()
        val summary = summaryController.get()
        assertEquals("Wholesale", summary.binding.groupNameText.text.toString())

        summary.binding.addAccountsButton.performClick()
        // The request intent is kept so that the picker's result can be delivered back to the
        // summary by hand with receiveResult, because the two activities are built separately.
        val pick = shadowOf(summary).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(AddAccountsToGroupActivity::class.java, pick.intent).setup().get()
        // Waits for both seeded accounts to be offered. The loop then selects them by index, so
        // their order does not matter.
        idleUntil { picker.binding.recyclerView.childCount == 2 }
        for (i in 0 until 2) picker.binding.recyclerView.getChildAt(i).performClick()
        picker.binding.button.performClick()
        shadowOf(summary).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        idleUntil { texts(summary.binding.accountsList).containsAll(listOf("Asha Traders", "Bala Stores")) }
        // Balances are expected as "500" and "75", with no decimal part for whole amounts.
        assertTrue(texts(summary.binding.accountsList).containsAll(listOf("500", "75")))

        summary.binding.removeAccountsButton.performClick()
        val drop = shadowOf(summary).nextStartedActivityForResult
        // Removal reuses AddAccountsToGroupActivity. Only the intent from the summary differs, and
        // it still lists both members.
        val remover = Robolectric.buildActivity(AddAccountsToGroupActivity::class.java, drop.intent).setup().get()
        idleUntil { remover.binding.recyclerView.childCount == 2 }
        row(remover.binding.recyclerView, "Bala Stores").performClick()
        remover.binding.button.performClick()
        shadowOf(summary).receiveResult(drop.intent, Activity.RESULT_OK, shadowOf(remover).resultIntent)
        idleUntil { !texts(summary.binding.accountsList).contains("Bala Stores") }
        assertTrue(texts(summary.binding.accountsList).contains("Asha Traders"))

        // Calls the menu handler directly with a RoboMenuItem carrying the item id, so no options
        // menu needs to be inflated.
        summary.onOptionsItemSelected(RoboMenuItem(R.id.export_pdf))
        val export = shadowOf(summary).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, export.intent.action)
        val pdf = File(app.cacheDir, "group.pdf")
        // Answers the create-document request with a file Uri in the cache folder, standing in for
        // the location the user would pick.
        shadowOf(summary).receiveResult(export.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        // No wait sits between receiveResult and this read, so the PDF must already be written
        // when receiveResult returns.
        val pdfText = PdfTextExtractor(PdfReader(pdf.absolutePath)).getTextFromPage(1)
        assertTrue(pdfText, pdfText.contains("Asha Traders") && pdfText.contains("500"))

        summary.onOptionsItemSelected(RoboMenuItem(R.id.edit_group))
        val edit = Robolectric.buildActivity(CreateGroupActivity::class.java, shadowOf(summary).nextStartedActivity).setup().get()
        // The edit form is expected to be filled with the current name before the new one is typed
        // over it.
        idleUntil { edit.binding.input.text.toString() == "Wholesale" }
        edit.binding.input.setText("Retail")
        edit.binding.button.performClick()
        // An exact single-element list shows that the rename updated the existing row and added no
        // second group.
        idleUntil { groups() == listOf("Retail") }
        assertEquals("Updated Group!!", ShadowToast.getTextOfLatestToast())

        summary.onOptionsItemSelected(RoboMenuItem(R.id.delete_group))
        // Lets the confirmation dialog show, so that getLatestDialog returns it.
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { groups().isEmpty() }
        assertEquals(emptyList<String>(), groups())
    }

    @Test
    fun businessCardIsSavedColouredSharedAndPrintedOnTheAccountStatement() {
        val card = Robolectric.buildActivity(BusinessCardActivity::class.java).setup().get()
        card.binding.etName.setText("Ravi Kumar")
        card.binding.etPhone.setText("9800000001")
        // The card preview follows the name field as it is typed, with no save step.
        assertEquals("Ravi Kumar", card.binding.nameCard.text.toString())
        card.binding.blue.performClick()
        assertEquals(app.getColor(R.color.my_dark_blue), card.binding.cardContainer.cardBackgroundColor.defaultColor)
        // Picking the blue swatch is expected to leave the checkbox ticked.
        assertTrue(card.binding.checkbox.isChecked)
        card.binding.shareCard.performClick()
        // Sharing also saves the name and phone into shared preferences, which is why these reads
        // come after the share click.
        assertEquals("Ravi Kumar", prefs.getString("businessCardName", null))
        assertEquals("9800000001", prefs.getString("businessCardPhone", null))
        val shared = shadowOf(card).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SEND, "image/png"), listOf(shared.action, shared.type))
        // The shared PNG must exist and be non-empty in the external cache folder.
        assertTrue(File(card.externalCacheDir, "business_card.png").length() > 0)

        val id = io {
            val id = AccountRepository.insertCustomer(Customer(null, "Asha Traders", "Pune", "", null, 1))!!.toInt()
            AccountRepository.insertTransaction(CustomerTransaction(null, id, 1L, 500.0, Date(), "Sale", 1, 0, "", 1))
            id
        }
        // The ledger screen is opened for one account through the "customerId" extra.
        val ledger = Robolectric.buildActivity(Main2Activity::class.java, Intent(app, Main2Activity::class.java).putExtra("customerId", id)).setup().get()
        idleUntil { ledger.binding.recyclerTransactions.childCount == 1 }
        // onProgress(1) is the step after which a PDF appears and an activity is started, which
        // the next wait detects.
        ledger.onProgress(1)
        idleUntil { shadowOf(ledger).peekNextStartedActivity() != null }
        // `single` fails on zero files and on more than one, so exactly one statement file named
        // with the PDF_ prefix must exist.
        val pdf = ledger.externalCacheDir!!.listFiles { f -> f.name.startsWith("PDF_") }!!.single()
        val page = PdfReader(pdf.absolutePath).getPageN(1)
        val images = page.getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT)
        // Page 1's XObject resources must hold exactly one entry, expected to be the saved card
        // image. If the page has no XObject dictionary, `images` is null and the assertion fails
        // with null instead of 1.
        assertEquals(1, images?.size())
    }

    @Test
    fun helpPageOpensTheVideoAndDialerAndThePremiumSheetStaysUnpaid() {
        // Registers an activity for the dial intent in the shadow package manager, so that the
        // help screen's call button finds a handler for ACTION_DIAL.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:+1-555-0100")), ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        help.binding.videoButton.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(help).nextStartedActivity.action)
        help.binding.callButton.performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(help).nextStartedActivity.action)

        help.binding.premiumButton.performClick()
        idle()
        // The premium sheet is looked up by its fragment tag "bottomSheet". The cast fails if
        // another fragment type holds the tag.
        val sheet = help.supportFragmentManager.findFragmentByTag("bottomSheet") as PremiumFragment
        assertTrue(sheet.dialog!!.isShowing)
        sheet.binding.subscribeButton.performClick()
        idle()
        assertFalse(prefs.getBoolean("isPrimeUser", false))
        // The check accepts both null and false, so it only requires that the state was not set to
        // true.
        assertTrue(MyApp.premiumState.value != true)
        sheet.binding.closeButton.performClick()
        idle()
        // Closing must remove the fragment from the manager, not only hide its dialog.
        assertEquals(null, help.supportFragmentManager.findFragmentByTag("bottomSheet"))
    }
}
