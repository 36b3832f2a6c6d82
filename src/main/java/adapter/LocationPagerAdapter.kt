package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fragments.PlaceholderFragment

/**
 * The pages of the summary by location: one PlaceholderFragment per location, numbered from 1 and
 * titled with the location.
 */
class LocationPagerAdapter(activity: FragmentActivity, host: LifecycleOwner, private val locations: List<String>) :
    FragmentStateAdapter(activity.supportFragmentManager, host.lifecycle) {

    override fun getItemCount(): Int = locations.size

    override fun createFragment(position: Int): Fragment {
        val fragment = PlaceholderFragment()
        val bundle = Bundle()
        bundle.putInt("section_number", position + 1)
        bundle.putString("section_title", locations[position])
        fragment.arguments = bundle
        return fragment
    }
}
