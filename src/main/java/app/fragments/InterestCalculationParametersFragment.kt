/*
 * Shows a sheet for the interest-calculation date, rate and interval, prefilled from its arguments
 * and the saved rate preference. The date button opens a DatePickerFragment with this fragment as
 * its listener, and the picker reports back through onEntry, which rewrites the button text. The
 * primary button passes the sheet to the host's AmountListener. The spinner position comes from
 * matching interval against the interest_calculation_mode array.
 */
package app.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import adapter.ActionClickListener
import app.backup.MultiTextWatcher
import app.ui.binding.SpinnerFormBaseBinding
import app.base.BaseFragment
import com.pelrerel.easyaccountskt.R

class InterestCalculationParametersFragment : BaseFragment(), EntryListener {
    /**
     * Filled in onCreate from the arguments that newInstance writes; the rate travels under
     * "param2".
     */
    private var date: String? = null
    private var rate: String? = null
    private var interval: String? = null
    lateinit var binding: SpinnerFormBaseBinding
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        arguments?.let {
            date = it.getString("date")
            rate = it.getString("param2")
            interval = it.getString("interval")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SpinnerFormBaseBinding.inflate(inflater, container, false)
        // roi starts as the rate from the arguments and is replaced by the stored preference
        // whenever reading it succeeds.
        var roi=rate

        try {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
            // The stored float takes priority over the argument. When nothing is stored, the
            // default 1f makes the field show "1.0".
            roi = sharedPreferences.getFloat("rateOfInterest", 1f).toString()
            binding.inputField.addTextChangedListener(MultiTextWatcher(this,5))
        }catch (e:java.lang.Exception){
            // Failures are ignored; the rate from the arguments stays in use
        }
        // The host activity must implement AmountListener, or this cast throws
        // ClassCastException.
        val listener=activity as AmountListener
        binding.secondaryButton.text=date
        binding.inputField.setText(roi.toString())
        val array= resources.getStringArray(R.array.interest_calculation_mode)
        // interval must exactly match an entry of interest_calculation_mode for its position to be
        // found; otherwise indexOf yields -1.
        binding.spinner.setSelection(array.indexOf(interval))
        // Code 7 sends the date, rate and interval to the host and closes the sheet.
        binding.primaryButton.setOnClickListener(ActionClickListener(7, this, listener))
        binding.secondaryButton.setOnClickListener {
            // The button's view id goes to the picker together with this fragment as the listener,
            // so the picked date comes back through onEntry.
            val datePickerFragment=DatePickerFragment(this,it.id)
            datePickerFragment.show(parentFragmentManager,"DatePicker")
        }
        return binding.root
    }

    companion object {
        /** The sheet for the given date, rate and interval, in the arguments onCreate reads. */
        @JvmStatic
        fun newInstance(date: String?, rate: String?, interval: String?) =
            InterestCalculationParametersFragment().apply {
                arguments = Bundle().apply {
                    putString("date", date)
                    putString("param2", rate)
                    putString("interval", interval)
                }
            }
    }

    /**
     * month arrives zero-based, so month 0 and day 5 are shown as "5/1/" followed by the year.
     */
    override fun onEntry(year: Int, month: Int, day: Int,tagForId: String) {
        binding.secondaryButton.text="$day/${month + 1}/$year"
    }
}
