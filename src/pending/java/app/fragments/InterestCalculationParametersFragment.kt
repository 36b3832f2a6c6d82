package app.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import app.backup.MultiTextWatcher
import app.ui.binding.SpinnerFormBaseBinding
import app.base.BaseFragment
import com.pelrerel.easyaccountskt.R

class InterestCalculationParametersFragment : BaseFragment(), EntryListener {
    private var date: String? = null
    private var rate: String? = null
    private var interval: String? = null
    private lateinit var binding: SpinnerFormBaseBinding
    private lateinit var sharedPreferences: SharedPreferences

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
        // Starts from the argument rate; a successful preference read below replaces it.
        var roi=rate

        try {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
            // When no rate has been stored, the default 1f is shown as "1.0" in place of the
            // argument value.
            roi = sharedPreferences.getFloat("rateOfInterest", 1f).toString()
            binding.edittextRateOfInterest.addTextChangedListener(MultiTextWatcher(this,5))
        }catch (e:java.lang.Exception){
            // Failures are ignored; the rate from the arguments stays in use
        }
        // The host activity must implement SelectedDateListener, or this cast throws
        // ClassCastException.
        val listener=activity as SelectedDateListener
        binding.secondaryButton.text=date
        binding.edittextRateOfInterest.setText(roi.toString())
        val array= resources.getStringArray(R.array.interest_calculation_mode)
        // indexOf gives -1 when interval is null or not among the interest calculation modes.
        binding.spinner.setSelection(array.indexOf(interval))
        binding.primaryButton.setOnClickListener {
            listener.onData(binding.secondaryButton.text.toString(),
                binding.edittextRateOfInterest.text.toString().toDouble(),binding.spinner.selectedItem.toString())
        }
        binding.secondaryButton.setOnClickListener {
            val datePickerFragment=DatePickerFragment(this,it.id)
            datePickerFragment.show(parentFragmentManager,"DatePicker")
        }
        return binding.root
    }

    override fun onEntry(year: Int, month: Int, day: Int,tagForId: String) {
        // Day and month are written without zero padding.
        binding.secondaryButton.text="$day/$month/$year"
    }
}
