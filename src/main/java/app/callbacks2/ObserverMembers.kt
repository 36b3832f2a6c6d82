// Members and names the observers and listeners of this package call, for classes that have them
// under other names.
package app.callbacks2

import adapter.MultiTypeAdapter
import android.widget.TextView
import app.accounts.AccountRepository
import app.ledger.model.CustomerTransaction
import app.ledger.model.LinkedTransactionsMapping
import app.ui.binding.BaseSummaryBinding
import app.ui.binding.DashboardBinding2
import app.ui.binding.SettingsFormBindingBase
import app.ui.binding.UpdateEntryFormBase
import app.viewmodel.CustomerViewModel
import app.viewmodel.FirebaseRestoreViewModel
import app.viewmodel.TransactionViewModel3
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2

internal fun CustomerTransaction.getAmount(): Double = amount

internal fun CustomerTransaction.getComment(): String = comment

internal fun CustomerTransaction.getAttachment(): String = attachment

internal fun CustomerTransaction.getType(): Int = type

/** Replaces the rows and rebinds them all (setItems). */
internal fun MultiTypeAdapter.updateItems(items: List<Any>) = setItems(items)

/** Ends a restore once the transaction links are inserted: progress 6 (BackupProgressCallback's else kind). */
internal typealias DayBookOptionListener = BackupProgressCallback

// The entry form (AddTransactionActivity's SettingsFormBindingBase), as the entry screen uses it.
internal val SettingsFormBindingBase.amountInput get() = editTextAmount
/** The details text, with its suggestions. */
internal val SettingsFormBindingBase.commentInput get() = countryInput
internal val SettingsFormBindingBase.dateText: TextView get() = cityInput
/** "Debit (Dr)": saves type 2. */
internal val SettingsFormBindingBase.debitRadio get() = optionThreeRadio
/** "Credit (Cr)": saves type 1. */
internal val SettingsFormBindingBase.creditRadio get() = optionOneRadio
/** The attachment link ("Add Attachment >>" / "1 Attachment"). */
internal val SettingsFormBindingBase.attachmentText get() = errorText

/** The firm button of the dashboard, which opens the firm setup. */
internal val DashboardBinding2.firmNameText get() = bottomSheetButton

/** The account-name field of the edit sheet, the one field the sheet itself does not fill. */
internal val UpdateEntryFormBase.customerNameText: TextView get() = extraInput

/** The entry's action button. */
internal val BaseSummaryBinding.actionsLayout get() = actionButton

/** The account groups the group spinner lists. */
internal val TransactionViewModel3.groupData get() = groups

/** Deletes the invoice with this id (InvoiceCalculatorActivity.counter, the open invoice). */
internal suspend fun CustomerViewModel.deleteRecordById(id: Int) = AccountRepository.mAppDatabase.mappingDao().deleteById(id.toLong())

/** Inserts the restored links between the two entries of each double entry. */
internal fun FirebaseRestoreViewModel.insertAll(mappings: List<LinkedTransactionsMapping>) {
    for (mapping in mappings) AccountRepository.mAppDatabase.customerTransactionDao().insert(mapping)
}
