/*
 * Handles a long press in one of three ways, chosen by kind, and casts target and item to the
 * types that kind expects. Kind 0 opens a Delete/Edit dialog for a Checklist in a
 * ChecklistFragment and passes the choice to ClickHandler with code 1. Every other kind treats
 * item as a CustomerTransaction: it opens AddTransactionActivity with the customer and transaction
 * ids, or shows a toast when the id is 0. Kind 1 gets its activity from a MainMenuActionListener,
 * and all other kinds get it from an AccountDeleteCallback.
 */
package adapter

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.callbacks2.AccountDeleteCallback
import app.callbacks2.ClickHandler
import app.callbacks2.MainMenuActionListener
import app.callbacks2.MultiListener
import app.fragments.ChecklistFragment
import app.ledger.model.CustomerTransaction
import app.ledger.model.Checklist
import com.pelrerel.easyaccountskt.view.AddTransactionActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class LongClickHandler(
    private val kind: Int,
    private val target: Any,
    private val item: Any,
) : View.OnLongClickListener {
    /**
     * Returns true when a dialog or editor was shown. Returns false when only a toast appeared, so
     * the press is not consumed and the view may also handle it as a normal click.
     */
    override fun onLongClick(view: View): Boolean =
        when (kind) {
            0 -> {
                val b = target as MultiListener
                val c1 = item as Checklist
                // The order matters: ClickHandler receives the chosen index, 0 for Delete and 1
                // for Edit.
                val sequences = arrayOf<CharSequence>("Delete", "Edit")
                val b1 = b.target as ChecklistFragment
                // requireContext throws if the fragment is not attached when the press happens.
                val builder = MaterialAlertDialogBuilder(b1.requireContext())
                val y = ClickHandler(1, b1, c1)
                builder.setItems(sequences, y).create().show()
                true
            }
            1 -> {
                val b = target as MainMenuActionListener
                val c1 = item as CustomerTransaction
                val b1 = b.activity
                // Entries with id 0 cannot be opened for editing
                if (c1.id == null || c1.id != 0) {
                    val intent = Intent(b1, AddTransactionActivity::class.java)
                    intent.putExtra("customerId", c1.customerId)
                    intent.putExtra("transactionId", c1.id)
                    b1.startActivity(intent)
                    true
                } else {
                    // Among entries with id 0, customerId 0 is reported as the opening balance and
                    // any other customerId as an inventory entry.
                    if (c1.customerId == 0) {
                        Toast.makeText(b1, "Opening Balance", Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(b1, "Inventory entry", Toast.LENGTH_LONG).show()
                    }
                    false
                }
            }
            else -> {
                val b = target as AccountDeleteCallback
                val c1 = item as CustomerTransaction
                val b1 = b.activity
                // Same test as kind 1: a null id or any id other than 0 opens the editor.
                if (c1.id == null || c1.id != 0) {
                    val intent = Intent(b1, AddTransactionActivity::class.java)
                    intent.putExtra("customerId", c1.customerId)
                    intent.putExtra("transactionId", c1.id)
                    b1.startActivity(intent)
                    true
                } else {
                    if (c1.customerId == 0) {
                        Toast.makeText(b1, "Opening Balance", Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(b1, "Inventory entry", Toast.LENGTH_LONG).show()
                    }
                    false
                }
            }
        }
}
