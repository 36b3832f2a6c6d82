/*
 * Lists business firms in a RecyclerView with dividers, backed by BusinessFirmViewModel. onCreate
 * gets the view model and starts loadFirms in the view model's scope. onCreateView builds a
 * ModeAdapter that is given the current firm id from app preferences. The adapter is refilled
 * whenever firmsLive emits, for as long as the view exists.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import adapter.ModeAdapter
import app.backup.AppHelper
import adapter.MultiTypeHolder
import app.ui.binding.RecyclerBindingBase3
import app.viewmodel.BusinessFirmViewModel
import app.base.BaseFragment
import com.pelrerel.easyaccountskt.misc.MyApp
import kotlinx.coroutines.launch

class ListBusinessFirmsFragment : BaseFragment() {
    lateinit var viewModel: BusinessFirmViewModel
    private lateinit var binding: RecyclerBindingBase3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
        val application = requireActivity().application
        // The view model is scoped to this fragment, so it and its loaded list survive
        // configuration changes but not the fragment's removal.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(BusinessFirmViewModel::class.java)
        // Loading starts before any view exists; the results reach the list only through
        // firmsLive.
        viewModel.viewModelScope.launch { viewModel.loadFirms() }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=RecyclerBindingBase3.inflate(inflater, container, false)
        // The host activity must implement FragmentManagerHolder, or this cast throws
        // ClassCastException.
        val listener=activity as FragmentManagerHolder

        val userId = MyApp.uniqueUserId
        // Falls back to firm id 1 when no "currentFirm" preference has been saved.
        val currentFirmId=AppHelper.getAppPreferences().getInt("currentFirm", 1)

        val adapter = ModeAdapter(currentFirmId, MultiTypeHolder(this,listener,14,false))

        binding.recyclerView.adapter=adapter

        // If firmsLive is null, nothing is observed and the list stays empty. A null emission
        // clears the adapter. Tying the observer to viewLifecycleOwner stops updates once the view
        // is destroyed.
        viewModel.firmsLive?.observe(viewLifecycleOwner, Observer { adapter.items = it ?: emptyList(); adapter.notifyDataSetChanged() })
        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        binding.recyclerView.addItemDecoration(itemDecoration)

        return binding.root
    }


}
