/*
 * Lists reminders for one date in a divided RecyclerView. onCreate parses the "date" argument and,
 * when present, stores that date's reminders from the DAO as LiveData on the view model.
 * onCreateView shows or hides the left layout by the "param2" mode, then attaches an observer that
 * feeds the adapter.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import adapter.MultiTypeAdapter
import app.accounts.AccountRepository
import app.base.BaseFragment
import app.callbacks2.LiveDataObserver
import androidx.lifecycle.ViewModelProvider
import app.prefs.ActivityCallbacks
import app.ui.binding.FormBaseBinding
import app.viewmodel.AccountViewModel
import com.pelrerel.easyaccountskt.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReminderListFragment : BaseFragment() {
    var date: Date? = null
    private var mode: String? = null

    lateinit var binding: FormBaseBinding
    private lateinit var viewModel : AccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        arguments?.let {
            // The date must be "yyyy-MM-dd". A missing key leaves date null, and unparseable text
            // makes parse throw ParseException.
            date = it.getString("date")?.let { value -> SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).parse(value) }
            mode = it.getString("param2")
        }

        val prefs = ActivityCallbacks(requireActivity().getApplication())
        viewModel = ViewModelProvider(this, prefs).get(AccountViewModel::class.java)
        date?.let {
            // asLiveData collects the DAO flow only while the LiveData has active observers. Here
            // that means while the view's lifecycle is at least started.
            val reminders = AccountRepository.mAppDatabase.reminderDao().getRemindersByDate(it)
            viewModel.reminders = reminders.asLiveData()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.form_base, container, false)
        // dialog is non-null only when this fragment is shown as a dialog; otherwise this line
        // does nothing.
        dialog?.setCanceledOnTouchOutside(true)

        // Only the exact string "2" hides the left layout. A null mode or any other value shows
        // it.
        when(mode) {
            "2" -> {
                binding.leftLayout.visibility = View.GONE
            }
            else -> binding.leftLayout.visibility = View.VISIBLE
        }

        val adapter = MultiTypeAdapter(ActivityCallbacks(this), 0)
        binding.recyclerView.adapter = adapter
        val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(divider)
        // The observer is tied to the view's lifecycle, not the fragment's.
        viewModel.reminders?.observe(viewLifecycleOwner, LiveDataObserver(2, this, adapter))

        val clickHandler = FragmentClickListener(this, 10)
        binding.actionButton.setOnClickListener(clickHandler)

        return binding.root
    }

}
