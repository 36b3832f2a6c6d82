/*
 * Lists currencies in a RecyclerView backed by the view model's selected adapter. onCreate gets a
 * CurrencyViewModel from a provider scoped to this fragment and calls loadCurrencies, so this
 * instance is separate from the one CurrencyPickerFragment obtains. onCreateView creates the
 * adapter, wires the button to ActionClickListener together with the host activity, and observes
 * the currencies LiveData through ActivityObserver for as long as the view lives.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import app.callbacks2.ActivityObserver
import app.callbacks2.MultiTargetListener
import androidx.lifecycle.ViewModelProvider
import app.prefs.ActivityCallbacks
import app.ui.binding.ButtonListBindingBase2
import app.viewmodel.CurrencyViewModel
import adapter.ActionClickListener
import adapter.AdapterCallback
import adapter.MultiTypeAdapter
import app.base.BaseFragment
import com.pelrerel.easyaccountskt.R
import com.pelrerel.easyaccountskt.view.Main2Activity

class SelectedCurrenciesFragment : BaseFragment() {
    lateinit var binding: ButtonListBindingBase2
    lateinit var viewModel: CurrencyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }

        val disposables = ActivityCallbacks(requireActivity().application)
        val multiHandler = ViewModelProvider(this, disposables)
        val endView = multiHandler.get(CurrencyViewModel::class.java)
        endView.loadCurrencies()
        viewModel = endView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.selected_currencies_list, viewGroup, false)
        binding.setLifecycleOwner(this)
        // The host activity must be Main2Activity, or this cast throws ClassCastException.
        val newCurrencies = activity as Main2Activity


        // A new adapter is stored on every onCreateView, replacing the previous one. It is
        // assigned before the RecyclerView reads it below.
        viewModel.selected = MultiTypeAdapter(MultiTargetListener(this) as AdapterCallback)

        binding.button.setOnClickListener(ActionClickListener(10, this, newCurrencies))

        val currencies = viewModel.currencies
        if (currencies != null) {
            // Unlike the picker, which observes with the fragment itself, this observation uses
            // viewLifecycleOwner, so it ends when the view is destroyed.
            currencies.observe(viewLifecycleOwner, ActivityObserver(this, 12))
        }

        binding.recyclerView.adapter = viewModel.selected
        val decoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(decoration)
        return binding.root
    }
}
