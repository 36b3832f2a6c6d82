/*
 * Runs one main-screen action on a Main2Activity when invoked as a one-argument callback, with the
 * action chosen by the kind fixed at construction. Only kind 0 reads the argument, and every other
 * kind ignores it. Kinds outside 0 to 4 behave like kind 1 and just clear the date options.
 */
package app.callbacks2

import app.ledger.ColorLabel
import com.pelrerel.easyaccountskt.view.Main2Activity
import fragments.BottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainErrorHandler(private val activity: Main2Activity, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(t: Any?): Unit {
        when (kind) {
            0 -> {
                val colors = t as List<ColorLabel>
                val adapter = activity.transactionAdapter
                // If the adapter does not exist yet, the colors are dropped rather than kept for
                // later.
                adapter?.let {
                    it.entryColors = colors
                    it.notifyDataSetChanged()
                }
            }
            1 -> {
                activity.viewModel.dateOptions.clear()
            }
            2 -> {
                activity.viewModel.dateOptions.clear()
                // The options are cleared first. The launch dispatches to the main thread, so the
                // coroutine runs after this call returns.
                CoroutineScope(Dispatchers.Main).launch(block = AdapterRefreshCoroutine(activity, null))
            }
            3 -> {
                // runOnUiThread runs the runnable at once when already on the UI thread, and
                // otherwise posts it.
                activity.runOnUiThread(MainActivityRunnable(activity, 2))
            }
            4 -> {
                // Each call creates and shows a new sheet under the tag "bottomSheet".
                val bottomSheet = BottomSheetFragment()
                // Show the bottom sheet
                bottomSheet.show(activity.supportFragmentManager, "bottomSheet")
            }
            else -> {
                activity.viewModel.dateOptions.clear()
            }
        }
        return Unit
    }
}
