package adapter

import android.view.View
import app.ledger.SummaryDto
import app.prefs.ActivityCallbacks

/** Location group row: its title (kind 0) and its total (kind 1) open the accounts of that location. */
class LocationClickListener(
    private val callbacks: ActivityCallbacks,
    private val group: List<SummaryDto>,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callbacks.onItemSelected(group[0].customerLocation)
    }
}
