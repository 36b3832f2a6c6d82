/*
 * Runs one of two main-screen steps: kind 0 swaps the loading animation for the calendar view, and
 * any other kind calls setupUi, which is what MainActivityHandler schedules with kind 1.
 */
package app.callbacks2

import android.view.View
import com.pelrerel.easyaccountskt.view.MainActivity

class MainActivityRunnable2(
    private val activity: MainActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                activity.binding.calendarView.visibility = View.VISIBLE
                activity.binding.animationView.visibility = View.GONE
            }
            else -> {
                val marker = MainActivity.initMarker
                activity.setupUi()
            }
        }
    }
}
