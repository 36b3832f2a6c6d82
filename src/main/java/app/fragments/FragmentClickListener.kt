package app.fragments

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.accounts.AccountRepository
import app.backup.AppHelper
import app.base.BaseFragment
import app.ledger.model.BankAccount
import app.ledger.model.BusinessFirm
import app.ledger.model.Customer
import app.ledger.model.ReminderItem
import app.viewmodel.SaveAccountJob
import app.viewmodel.insert
import app.viewmodel.insertItem
import com.pelrerel.easyaccountskt.view.AddTransactionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Button listener of the sheets; [kind] picks the sheet, and fragment is cast to it:
 * 6 bank account save, 7 new account, 8 and 9 date field, 10 add reminder, 11 edit entry,
 * 13 rename the current firm, 14 label text.
 */
class FragmentClickListener(private val fragment: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> {
                val f = fragment as BankAccountFragment
                val name = f.binding.editTextAccountName.text.toString()
                if (name.isEmpty()) {
                    f.binding.editTextAccountName.requestFocus()
                    return
                }
                // An account opened for editing keeps its id, so saving replaces it.
                val account = BankAccount(
                    f.selectedAccount?.id, name, f.binding.editTextAccountNumber.text.toString(),
                    f.binding.autoCompleteBankName.text.toString(),
                    if (f.binding.radioButtonType1.isChecked) 1 else 2, f.currentFirm ?: 1
                )
                // The host's scope, so the save outlives the dismissed sheet and its view model.
                (f.requireActivity() as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) { SaveAccountJob(f.viewModel, account).run() }
                f.dismiss()
            }
            7 -> {
                val f = fragment as CalculatorSheetFragment
                val name = f.binding.inputField.text.toString()
                if (name.isEmpty()) {
                    f.binding.inputField.requestFocus()
                    return
                }
                val firmId = AppHelper.getAppPreferences().getInt("currentFirm", 1)
                f.viewModel.insert(Customer(null, name, f.binding.dropdown.text.toString(), "", "", firmId))
                f.dismiss()
            }
            // The date field closes the sheet and opens the picker; the host's onEntry reopens the
            // sheet with the picked date.
            8, 9 -> {
                val f = fragment as BaseFragment
                val manager = f.requireActivity().supportFragmentManager
                f.dismiss()
                DatePickerFragment().show(manager, "datePicker")
            }
            10 -> {
                val f = fragment as ReminderListFragment
                val text = f.binding.inputField.text.toString()
                val date = f.date
                if (text.isEmpty() || date == null) return
                f.lifecycleScope.launch(Dispatchers.IO) {
                    AccountRepository.mAppDatabase.reminderDao().insert(ReminderItem(null, date, text))
                }
                f.binding.inputField.setText("")
            }
            11 -> {
                val f = fragment as ItemDetailFragment
                val entry = f.viewModel.summaryLiveData.value ?: return
                val activity = f.requireActivity()
                activity.startActivity(Intent(activity, AddTransactionActivity::class.java).apply {
                    putExtra("customerId", entry.customerId)
                    putExtra("transactionId", entry.id)
                })
                f.dismiss()
            }
            13 -> {
                val f = fragment as ManageFirmFragment
                val name = f.binding.input.text.toString()
                // The current firm is renamed (insert replaces it by id); "signature" mirrors its name.
                val firmId = AppHelper.getAppPreferences().getInt("currentFirm", 1)
                (f.requireActivity() as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
                    insertItem(f.viewModel, BusinessFirm(firmId, name))
                }
                AppHelper.getAppPreferences().edit().putString("signature", name).apply()
                f.dismiss()
            }
            else -> {
                val f = fragment as SingleInputFragment
                val label = f.colorLabel.copy(label = f.binding.input.text.toString())
                // The host's scope, so the save outlives the dismissed dialog.
                (f.requireActivity() as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
                    AccountRepository.mAppDatabase.settingsDao().insertAll(listOf(label))
                }
                f.dismiss()
            }
        }
    }
}
