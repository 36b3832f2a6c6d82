/*
 * Screen for creating or editing a bank account. onCreate builds a DatabaseViewModel through the
 * ActivityCallbacks factory. onCreateView reads the current firm id and prefills the form from
 * selectedAccount when the caller set one. It also fills the bank-name suggestions and hands the
 * save button to FragmentClickListener with this fragment and index 6.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.preference.PreferenceManager
import app.base.BaseFragment
import androidx.lifecycle.ViewModelProvider
import app.ledger.model.BankAccount
import app.prefs.ActivityCallbacks
import app.ui.binding.BankAccountBinding
import app.viewmodel.DatabaseViewModel
import com.pelrerel.easyaccountskt.R

class BankAccountFragment : BaseFragment() {

    lateinit var viewModel: DatabaseViewModel
    var currentFirm: Int? = null

    lateinit var binding: BankAccountBinding
    var selectedAccount: BankAccount? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        val viewModelProvider = ViewModelProvider(this, ActivityCallbacks(requireActivity().application))
        viewModel = viewModelProvider.get(DatabaseViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BankAccountBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = this
        val sp = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // This is re-read every time the view is created, and it falls back to 1 when no firm has
        // been stored yet.
        currentFirm = sp.getInt("currentFirm", 1)

        // The account must be assigned before the view is created, because the form is filled only
        // here, once per view.
        selectedAccount?.let { account ->
            binding.let {
                it.editTextAccountName.setText(account.accountName)
                it.editTextAccountNumber.setText(account.accountNumber)
                it.autoCompleteBankName.setText(account.bankName)
                // Only accountType 1 checks the first radio button; every other value, 0 included,
                // checks the second.
                if (account.accountType == 1) {
                    it.radioButtonType1.isChecked = true
                } else {
                    it.radioButtonType2.isChecked = true
                }
            }
        }

        // The suggestions for the bank-name field come from the bank_account_types string array.
        val types = resources.getStringArray(R.array.bank_account_types)
        val adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_list_item_1, types
        )
        binding.autoCompleteBankName.setAdapter(adapter)

        binding.buttonSave.setOnClickListener(FragmentClickListener(this, 6))
        return binding.root
    }
}
