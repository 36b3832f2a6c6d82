/*
 * Bottom-sheet content with five text views, each acting as a tab. Every view gets a
 * TabClickListener that holds this fragment, the host activity as TabSelectListener, and a fixed
 * index from 0 to 4. The arguments are read, but the view setup does not depend on them.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pelrerel.easyaccountskt.R
import app.ui.binding.FiveTextBindingBase
import app.base.BaseFragment

class AccountsBottomSheetFragment : BaseFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FiveTextBindingBase>(inflater, R.layout.five_text_base, group, false)
        // The host activity must implement TabSelectListener, or this cast throws
        // ClassCastException.
        val listener = activity as TabSelectListener
        // The indices do not follow the view names: fifthText passes 0 and firstText passes 4.
        // Changing these numbers changes which tab each view selects.
        binding.fifthText.setOnClickListener(TabClickListener(this, listener, 0))
        binding.secondText.setOnClickListener(TabClickListener(this, listener, 1))
        binding.thirdText.setOnClickListener(TabClickListener(this, listener, 2))
        binding.fourthText.setOnClickListener(TabClickListener(this, listener, 3))
        binding.firstText.setOnClickListener(TabClickListener(this, listener, 4))
        return binding.root
    }
}
