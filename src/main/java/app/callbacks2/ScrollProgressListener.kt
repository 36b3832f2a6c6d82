/*
 * Shows how far the all-accounts list has scrolled as a 0–100 value on a progress bar, recomputed
 * on each reported scroll change.
 */
package app.callbacks2

import android.view.View
import com.pelrerel.easyaccountskt.view.AllAccountsActivity

class ScrollProgressListener(private val activity: AllAccountsActivity) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        try {
            val recyclerView = activity.binding.recyclerViewAllAccounts
            val offset = recyclerView.computeVerticalScrollOffset()
            val extent = recyclerView.computeVerticalScrollExtent()
            val range = recyclerView.computeVerticalScrollRange()

            // Calculate percentage
            val available = range - extent
            // When all rows fit, available is 0, and this shows 100 instead of dividing by zero.
            // Integer division truncates, so offset 300, range 1000 and extent 400 give 50.
            val percent = if (available == 0) 100 else (offset * 100 / available)

            // Update UI
            activity.binding.progressBar.progress = percent

        } catch (e: Exception) {
        }
    }
}
