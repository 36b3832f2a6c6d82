/*
 * Shows the view model's transactions in a RecyclerView. onCreate gets a CustomerViewModel scoped
 * to this fragment and starts InvoicesLoader on it. onCreateView builds a MultiTypeAdapter whose
 * holder carries the host's InvoiceDraftListener. It then feeds transactions into that adapter
 * through a SummaryObserver wrapped in a FunctionObserver. onCreate must run first, because
 * onCreateView reads viewModel.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.MultiTypeAdapter
import app.binder.DataBinderHolder
import app.callbacks2.FunctionObserver
import app.callbacks2.SummaryObserver
import adapter.MultiTypeHolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import app.prefs.ActivityCallbacks
import app.base.BaseFragment
import app.ui.binding.RecyclerBindingBase
import app.viewmodel.CustomerViewModel
import app.viewmodel.InvoicesLoader
import app.widgets.ScrollListener

class  RecentInvoicesFragment: BaseFragment() {

    lateinit var binding: RecyclerBindingBase
    lateinit var viewModel: CustomerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityModel = requireActivity().application
        val application = ActivityCallbacks(activityModel)
        val viewModelSharer = ViewModelProvider(this, application)

        val model = viewModelSharer.get(CustomerViewModel::class.java)
        // starts the loader in the view model's scope; 3 leaves context and start mode at their defaults
        model.viewModelScope.launch(block = InvoicesLoader(model))
        viewModel = model


    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558536, parent, false)
        binding = DataBinderHolder.mapper.getDataBinder(null, view, 2131558536) as RecyclerBindingBase
        // The host activity must implement InvoiceDraftListener; the adapter holder passes it
        // on for item selection.
        val listener = activity as InvoiceDraftListener
        val mainAdapter = MultiTypeAdapter(
            MultiTypeHolder(listener, this, 15, false), 0.toByte()
        )
        binding.recyclerView.adapter = mainAdapter
        viewModel.apply {
            // transactions may be null, in which case no observer is attached and the list stays
            // empty. Observing through viewLifecycleOwner drops the subscription when the view is
            // destroyed.
            transactions?.observe(viewLifecycleOwner, FunctionObserver(SummaryObserver(9,
                this@RecentInvoicesFragment, mainAdapter), 20
            ))
        }

        // Despite its name, ScrollListener is registered below through addItemDecoration, built
        // from the activity and 1.
        val scrollListener = ScrollListener(activity, 1)

        binding.recyclerView.addItemDecoration(scrollListener)

        return binding.root
    }


}
