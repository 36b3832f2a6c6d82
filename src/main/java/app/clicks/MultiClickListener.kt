package app.clicks

import adapter.SectionedListAdapter
import android.view.View
import com.google.android.material.chip.Chip

/**
 * Chip taps of the monthly summary (kind 5): a checked chip makes its customer the adapter's
 * selected customer, an unchecked one clears it, and the months are redrawn.
 */
class MultiClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = target as SectionedListAdapter
        val chip = view as Chip
        adapter.secondaryListener = if (chip.isChecked) chip.text.toString() else ""
        adapter.notifyDataSetChanged()
    }
}
