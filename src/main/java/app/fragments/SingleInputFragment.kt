/*
 * Shows a dialog with one text field prefilled from a ColorLabel's label. The button goes to
 * FragmentClickListener with code 14, and onStart stretches the dialog window across the screen's
 * width.
 */
package app.fragments

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.DataBinderHolder
import app.ledger.model.ColorLabel
import app.ui.binding.OneFieldFormBase
import com.pelrerel.easyaccountskt.view.Main2Activity
import com.pelrerel.easyaccountskt.R

class SingleInputFragment : DialogFragment() {
    lateinit var binding: OneFieldFormBase
    /**
     * Must be assigned before the dialog's view is created, because onCreateView reads its label.
     */
    lateinit var colorLabel: ColorLabel
    lateinit var listener: Main2Activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The host activity must be Main2Activity.
        listener = requireActivity() as Main2Activity
        val view = inflater.inflate(R.layout.single_input, container, false)
        binding = DataBinderHolder.mapper.getDataBinder(null, view, R.layout.single_input) as OneFieldFormBase
        binding.setLifecycleOwner(this)

        binding.input.setText(colorLabel.label)

        binding.button.setOnClickListener(FragmentClickListener(this, 14))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            // A width of -1 fills the parent and a height of -2 wraps the content, and the
            // transparent background lets the layout's own background show instead of the default
            // dialog frame.
            dialog?.window?.setLayout(-1, -2)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        } catch (e: Exception) {
        }
    }
}
