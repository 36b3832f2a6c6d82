/*
 * Shows a date and five option buttons. Each button gets its own MainMenuClickListener, built from
 * this fragment, the host's MenuListener and an index from 0 to 4.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binder.DataBinderHolder
import app.base.BaseFragment
import app.ui.binding.ViewBindingCommon
import fragments.MenuListener

/**
 * date must be set before the view is created; reading an unset lateinit throws.
 */
class CalendarDayOptionsFragment: BaseFragment() {

    lateinit var date: String



    /**
     * Passing false for attachToRoot leaves it to the fragment system to add the returned view to
     * the parent.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(2131558511, parent, false)
        val ft = DataBinderHolder.mapper.getDataBinder(null, view, 2131558511) as ViewBindingCommon

        with(ft){

            // The host activity must implement MenuListener, or this cast throws.
            val l = activity as MenuListener
            dateText.text = date


            // The trailing index is the only thing that tells the five listeners apart, so it must
            // stay matched to the button it is attached to.
            firstOptionButton.setOnClickListener(MainMenuClickListener(this@CalendarDayOptionsFragment, l,0))

            secondOptionButton.setOnClickListener(MainMenuClickListener(this@CalendarDayOptionsFragment, l,1))

            thirdOptionButton.setOnClickListener(MainMenuClickListener(this@CalendarDayOptionsFragment, l,2))

            fourthOptionButton.setOnClickListener(MainMenuClickListener(this@CalendarDayOptionsFragment, l,3))

            fifthOptionButton.setOnClickListener(MainMenuClickListener(this@CalendarDayOptionsFragment, l,4))


        }
        return ft.root
    }

}
