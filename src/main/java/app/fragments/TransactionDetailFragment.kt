/*
 * Two-field form that takes the transaction date from the arguments bundle and shows it in
 * secondInput. Tapping that field goes to FragmentClickListener with code 8, and the button goes
 * to ActionClickListener with code 3 and the host's OptionsListener.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.ActionClickListener
import app.binder.DataBinderHolder
import app.base.BaseFragment
import app.ui.binding.TwoFieldFormBase
import dialogs.OptionsListener

/**
 * The host activity must implement OptionsListener, or the cast in onCreateView
 * throws.
 */
class TransactionDetailFragment : BaseFragment() {

    lateinit var binding: TwoFieldFormBase
    var date: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // With no arguments bundle, date stays null and secondInput is given null text.
        arguments?.apply {
            getString("rate")
            date = getString("dateOfTransaction")
        }

    }


    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131558509, parent, false)
        binding = DataBinderHolder.mapper.getDataBinder(null, view, 2131558509) as TwoFieldFormBase
        binding.apply {

            // The fragment itself, not viewLifecycleOwner, is the owner for LiveData in the bound
            // layout.
            setLifecycleOwner(this@TransactionDetailFragment)

            val listener = activity as OptionsListener
            secondInput.setText(date)
            secondInput.setOnClickListener(FragmentClickListener(this@TransactionDetailFragment, 8))
            button.setOnClickListener(
                ActionClickListener(3,this@TransactionDetailFragment, listener)
            )
        }
        return binding.root
    }

}
