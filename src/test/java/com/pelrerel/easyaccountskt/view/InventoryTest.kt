/*
 * Runs stock through the in/out form and checks the inventory summary, both for a manual purchase
 * and sale and for items arriving from an invoice. Every form is filled by form(), which uses the
 * real date picker and account sheet so that the form's own listeners set those fields. The seeded
 * account is the only one, so the account sheet always has exactly one row to pick. The summary
 * rows are checked both through the view model's LiveData and through the texts the bound rows
 * show.
 */
package com.pelrerel.easyaccountskt.view

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.accounts.AccountRepository
import app.fragments.CustomerListFragment
import app.ledger.InvoiceItemDto
import app.ledger.model.Customer
import com.pelrerel.easyaccountskt.JobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Stock moved in and out through the in/out form, listed on the inventory summary. */
@RunWith(RobolectricTestRunner::class)
class InventoryTest : JobTest() {

    /**
     * Forces a measure and layout at a fixed 1080×1920 size so the RecyclerView binds its view
     * holders. Without this, findViewHolderForAdapterPosition can return null and the `!!` throws.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Depth-first search returning the first RecyclerView inside v, or null if there is none.
     */
    private fun list(v: View): RecyclerView? =
        v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    /** Opens the form, picks the day and the account the way the user does, and types the rest. */
    private fun form(intent: Intent, day: Int, comment: String): InventoryItemInOutActivity {
        val form = Robolectric.buildActivity(InventoryItemInOutActivity::class.java, intent).setup().get()
        // Waits until the form has loaded its item list before interacting, because later steps
        // read items to detect saves.
        idleUntil { form.viewModel.items?.value != null }
        form.binding.dateInput.performClick()
        idle(3)
        val dialog = (form.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as DatePickerDialog
        // The month is zero-based, so 3 is April and `day` is the day of April.
        dialog.updateDate(2024, 3, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        form.binding.commentInput.setText(comment)
        form.binding.accountInput.performClick()
        idle(3)
        val sheet = form.supportFragmentManager.findFragmentByTag("bottomSheet") as CustomerListFragment
        // Waits until the account list holds the single seeded account before tapping its row.
        idleUntil { sheet.viewModel.dataSource!!.itemCount == 1 }
        row(list(sheet.requireView())!!, 0).performClick()
        idle(3)
        return form
    }

    /** 4 pens in at 25 and 3 out at 30: the summary lists 4 * 25 = 100 and 3 * 30 = 90 on one item, stock 4 − 3 = 1. */
    @Test
    fun itemsMovedInAndOutAreListedPerItem() {
        io { AccountRepository.insertCustomer(Customer(null, "Asha Traders", "Pune", "9800000000", null, 1)) }
        val inForm = form(Intent(app, InventoryItemInOutActivity::class.java), 1, "bought")
        inForm.binding.nameInput.setText("Pen")
        inForm.binding.quantityInput.setText("4")
        inForm.binding.saveButton.performClick()
        // A missing rate is refused with a toast, and nothing is saved by this click.
        assertEquals("Rate can not be empty!!", ShadowToast.getTextOfLatestToast())
        inForm.binding.rateInput.setText("25")
        inForm.binding.saveButton.performClick()
        // Waits for both the success toast and the item list to reach one entry, because either
        // can lag behind the other.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Added!!" && inForm.viewModel.items?.value?.size == 1 }

        val outForm = form(Intent(app, InventoryItemInOutActivity::class.java).putExtra("type", "Out"), 2, "sold")
        // The out form already lists the item saved above, so typing "Pen" refers to that existing
        // item.
        idleUntil { outForm.viewModel.items?.value?.size == 1 }
        outForm.binding.nameInput.setText("Pen")
        outForm.binding.quantityInput.setText("3")
        outForm.binding.rateInput.setText("30")
        outForm.binding.saveButton.performClick()

        val summary = Robolectric.buildActivity(InventorySummaryActivity::class.java, Intent(app, InventorySummaryActivity::class.java)).setup().get()
        idleUntil { summary.viewModel.items?.value?.size == 2 }
        val rows = summary.viewModel.items!!.value!!
        // Both movements share one item id, so the out movement reused the item instead of
        // creating a second one.
        assertEquals(1, rows.map { it.itemId }.distinct().size)
        // Rows of type 1 add their quantity and all others subtract it: 4 − 3 = 1 pen in stock.
        assertEquals(1.0, rows.sumOf { if (it.type == 1) it.itemQuantity else -it.itemQuantity }, 0.0)
        idleUntil { summary.binding.inventoryRecyclerView.adapter!!.itemCount == 2 }
        val first = texts(row(summary.binding.inventoryRecyclerView, 0))
        val second = texts(row(summary.binding.inventoryRecyclerView, 1))
        // Row 0 is the purchase, on 1 April, and shows the account name. Row 1 is the sale, on 2
        // April, and shows its comment.
        assertTrue(first.toString(), "Pen" in first && "4 * 25" in first && "100" in first && "Asha Traders" in first)
        assertTrue(second.toString(), "Pen" in second && "3 * 30" in second && "90" in second && "sold" in second)
    }

    /** From an invoice: each invoice item is stored as a product and moved in, then the summary opens. */
    @Test
    fun invoiceItemsMoveInAndOpenTheSummary() {
        io { AccountRepository.insertCustomer(Customer(null, "Asha Traders", "Pune", "9800000000", null, 1)) }
        // Two invoice lines worth 100 each (25 × 4 and 50 × 2), for a total of 200.
        val invoice = arrayListOf(InvoiceItemDto(null, "Pen", 25.0, 4.0), InvoiceItemDto(null, "Book", 50.0, 2.0))
        val intent = Intent(app, InventoryItemInOutActivity::class.java).putExtra("from", "Inventory").putParcelableArrayListExtra("invoice", invoice)
        val form = form(intent, 1, "invoice 7")
        assertEquals("Purchase Invoice 👉 200 /-", form.binding.invoiceTotalText.text.toString())
        // Each invoice line is expected to become its own item in the form's list.
        idleUntil { form.viewModel.items?.value?.size == 2 }
        form.binding.saveButton.performClick()
        idleUntil { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals(InventorySummaryActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
        // After saving, the form must open the summary and finish itself.
        assertTrue(form.isFinishing)

        val summary = Robolectric.buildActivity(InventorySummaryActivity::class.java, Intent(app, InventorySummaryActivity::class.java)).setup().get()
        idleUntil { summary.viewModel.items?.value?.size == 2 }
        // Keyed by item name, which works here because the two names differ. Duplicate names would
        // collapse into one entry.
        val rows = summary.viewModel.items!!.value!!.associate { it.itemName to it.amount() }
        assertEquals(mapOf("Pen" to 100.0, "Book" to 100.0), rows)
    }
}
