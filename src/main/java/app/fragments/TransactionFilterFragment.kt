/*
 * Edits a transaction filter made of a start and end date, two type checkboxes and a
 * financial-year mode. onCreate copies these from the arguments, and onCreateView writes them into
 * the views. The date fields open date pickers through DatePickerClickListener with codes 0 and 1,
 * and the chosen date comes back through onEntry. The financial-year button goes to
 * ActionClickListener with code 11, with the host activity as SelectionListener.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.ActionClickListener
import app.base.BaseFragment
import app.databinding.DataBinderHolder
import app.ui.binding.ChoiceDialogBindingBase
import com.pelrerel.easyaccountskt.R

class TransactionFilterFragment : BaseFragment(), EntryListener {
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Holds type codes; only 1 and 2 are shown, as the two checkboxes.
     */
    var types = arrayListOf<Int>()
    var financialYear = false
    lateinit var binding: ChoiceDialogBindingBase

    /**
     * Any tag other than "startDate" writes to the end date. The text is day/month/year with no
     * zero padding, so day 7 of month 4 becomes "7/4/" followed by the year, and month is written
     * exactly as received.
     */
    override fun onEntry(year: Int, month: Int, dayOfMonth: Int, fragmentTag: String) {
        if (fragmentTag == "startDate") {
            val str = "$dayOfMonth/$month/$year"
            binding.startDateView.setText(str)
        } else {
            val str = "$dayOfMonth/$month/$year"
            binding.endDateView.setText(str)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        arguments?.let {
            startDate = it.getString("startDate")
            endDate = it.getString("endDate")
            // When arguments are present, they must include "types"; a missing list makes this
            // cast fail.
            types = it.getIntegerArrayList("types") as ArrayList<Int>
            financialYear = it.getBoolean("financialYear")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_choice_dialog, container, false)
        binding = DataBinderHolder.mapper.getDataBinder(null, view, R.layout.fragment_choice_dialog) as ChoiceDialogBindingBase
        val scope = activity as SelectionListener

        // A null date sets the field to empty text.
        binding.startDateView.setText(startDate)
        binding.endDateView.setText(endDate)
        if (types.contains(1)) {
            binding.typeOneCheckBox.isChecked = true
        }
        if (types.contains(2)) {
            binding.typeTwoCheckBox.isChecked = true
        }
        // In financial-year mode, the type checkboxes are hidden and the button is relabelled.
        if (financialYear) {
            binding.typesGroup.visibility = View.GONE
            binding.financialYearButton.text = "Set Financial Year"
        }

        binding.financialYearButton.setOnClickListener(ActionClickListener(11, this, scope))

        binding.startDateView.setOnClickListener(DatePickerClickListener(this, 0))
        binding.endDateView.setOnClickListener(DatePickerClickListener(this, 1))

        return binding.root
    }
}
