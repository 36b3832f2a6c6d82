/*
 * Edit form for one entry. The caller fills the public fields before the fragment is created.
 * onCreate passes firmId to TotalLiveDataLoader on a TransactionViewModel5. onCreateView copies
 * the fields into the form and wires the date and save controls. firmId must be non-null by
 * onCreate or the !! throws. The other fields have defaults that leave their inputs as the layout
 * has them.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.EntryClickListener
import app.binder.DataBinderHolder
import app.callbacks2.ActivityObserver
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import app.backup.AppHelper
import app.prefs.ActivityCallbacks
import app.base.BaseFragment
import app.ui.binding.UpdateEntryFormBase
import app.viewmodel.TotalLiveDataLoader
import app.viewmodel.TransactionViewModel5
import com.pelrerel.easyaccountskt.misc.MyApp

class EditEntryFragment: BaseFragment() {
    /**
     * Written into the transactionDate input, not a description field; null leaves that input
     * empty.
     */
    var description: String? = null
    /**
     * 0.0 is treated as unset, so the amount input is filled only for nonzero values; 12.5, for
     * example, shows as "12.5".
     */
    var amount: Double = 0.0
    var note: String = ""
    /**
     * Only the value 2 has an effect: it checks paidButton. Any other value leaves the button
     * untouched.
     */
    var type:Int = 1
    var firmId: Int? = null


    lateinit var binding: UpdateEntryFormBase
    lateinit var viewModel: TransactionViewModel5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        val activityModel = requireActivity().application
        val application = ActivityCallbacks(activityModel)
        val viewModelSharer = ViewModelProvider(this, application)

        viewModel = (viewModelSharer.get(TransactionViewModel5::class.java)).apply {
            // The same firmId also becomes the view model's pageIndex, which is what the loader
            // receives.
            pageIndex = firmId!!
            // starts the loader in the view model's scope; 3 leaves context and start mode at their defaults
            this.viewModelScope.launch(block = TotalLiveDataLoader(this, pageIndex, null))
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(2131558510, parent, false)
        binding = DataBinderHolder.mapper.getDataBinder(null, view, 2131558510) as UpdateEntryFormBase
        binding.setLifecycleOwner(this)

        val userID = MyApp.uniqueUserId
        // The save listener's firm id comes from the currentFirm preference, defaulting to 1, not
        // from the firmId field the loader used.
        val firmID = AppHelper.getAppPreferences().getInt("currentFirm", 1)

        viewModel.apply {
            transactionsLiveData?.observe(viewLifecycleOwner, ActivityObserver(this@EditEntryFragment, 9))
        }

        binding.transactionDate.setText(description)
        if (amount != 0.0)
            binding.transactionAmount.setText(amount.toString())
        if (note != "")
            binding.transactionNote.setText(note)

        if (type==2)
            binding.paidButton.isChecked = true

        binding.transactionDate.setOnClickListener(FragmentClickListener(this, 9))

        // EntryClickListener handles saving and receives the preference firm id read above.
        binding.saveTransactionButton.setOnClickListener(
            EntryClickListener(this, firmID)
        )
        return binding.root
    }

}
