/*
 * Hosts a CustomerFragment inside its own frame. It passes on the customer id it received as
 * "param1" and adds a "MonthlySummary" mode under "param2". onCreate must read the arguments
 * before onViewCreated builds the child's Bundle, because the child depends on customerId.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FrameHostBindingBase
import app.base.BaseFragment
import com.pelrerel.easyaccountskt.R

class CustomerSummaryFragment : BaseFragment() {
    private var customerId : Int?= null
    private lateinit var binding: FrameHostBindingBase
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when "param1" is absent, so customerId is non-null whenever any
            // arguments exist. With no arguments at all it stays null, and the !! in onViewCreated
            // throws.
            customerId = it.getInt("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FrameHostBindingBase.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transaction = childFragmentManager.beginTransaction()
        val fragment = CustomerFragment()
        fragment.arguments = Bundle().apply {
            putInt("customerId", customerId!!)
            putString("param2", "MonthlySummary")
        }
        // replace removes whatever fragment is already in R.id.frameLayout, so running this again
        // still leaves a single child in the frame.
        transaction.replace(R.id.frameLayout, fragment)
        transaction.commit()
    }
}
