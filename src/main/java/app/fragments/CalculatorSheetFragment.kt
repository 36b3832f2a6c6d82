/*
 * Screen that loads a TransactionViewModel3 when it is created, starts ExpiryLiveDataLoader on it,
 * then binds its layout and reacts to the model's debitBalance. onCreate must run before
 * onCreateView, because the view step reads viewModel and only onCreate assigns it. The button's
 * clicks go to FragmentClickListener with code 7.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binder.DataBinderHolder
import app.callbacks2.ActivityObserver
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import app.prefs.ActivityCallbacks
import app.base.BaseFragment
import app.ui.binding.PasswordFormBase
import app.viewmodel.ExpiryLiveDataLoader
import app.viewmodel.TransactionViewModel3

class CalculatorSheetFragment: BaseFragment() {
    lateinit var binding: PasswordFormBase
    lateinit var viewModel: TransactionViewModel3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()

        val activityModel = requireActivity().application
        val application = ActivityCallbacks(activityModel)
        // Keying the provider on this fragment scopes the model to the fragment, so it outlives
        // configuration changes while the fragment lives. ActivityCallbacks, built from the
        // application, acts as the factory.
        val viewModelSharer = ViewModelProvider(this, application)
        val model = viewModelSharer.get(TransactionViewModel3::class.java)

        // starts the loader in the view model's scope; 3 leaves context and start mode at their defaults
        model.viewModelScope.launch(block = ExpiryLiveDataLoader(model, null))
        viewModel = model
    }


    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(2131558508, parent, false)
        binding = DataBinderHolder.mapper.getDataBinder(null, view, 2131558508) as PasswordFormBase
        // Lets LiveData expressions in the bound layout refresh while this fragment is active.
        binding.setLifecycleOwner(this)

        // debitBalance is nullable, and when it is null no observer is attached. Observing through
        // viewLifecycleOwner ends the subscription when the view is destroyed, not when the
        // fragment is.
        viewModel.debitBalance?.observe(viewLifecycleOwner, ActivityObserver(this, 8))
        binding.button.setOnClickListener(FragmentClickListener(this, 7))

        return binding.root
    }

}
