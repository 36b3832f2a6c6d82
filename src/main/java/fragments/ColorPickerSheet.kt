/*
 * Shows the colour labels in a bare RecyclerView built in code, with no layout file. The labels
 * live in a ColorCodeViewModel scoped to this sheet and made by the ActivityCallbacks factory from
 * the host's application. A coroutine first runs ColorCodeLabelsLoader on that view model and only
 * then observes the labels, and each emitted list replaces all of the adapter's items.
 */
package fragments

import adapter.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.ActivityCallbacks
import app.sync.ProductBuilder
import app.viewmodel.ColorCodeLabelsLoader
import app.viewmodel.ColorCodeViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * The ledger's colour labels: a tap on a label colours the selected entries, its button opens the
 * label for editing (TransactionActionListener, through the adapter's ProductBuilder).
 */
class ColorPickerSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val host = requireActivity()
        val viewModel = ViewModelProvider(this, ActivityCallbacks(host.application)).get(ColorCodeViewModel::class.java)
        val labelAdapter = MultiTypeAdapter(ProductBuilder(host, this))
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = labelAdapter
        lifecycleScope.launch {
            ColorCodeLabelsLoader(viewModel).run()
            // If the loader leaves labels null, nothing is observed and the list stays empty.
            viewModel.labels?.observe(viewLifecycleOwner) {
                labelAdapter.items = it
                // The whole list is redrawn because the adapter gets a new list rather than a set
                // of changes.
                labelAdapter.notifyDataSetChanged()
            }
        }
        return list
    }
}
