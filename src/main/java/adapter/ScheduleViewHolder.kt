/*
 * Looks up five TextViews from a schedule row layout once, when the holder is created, so binding
 * code can set their text without calling findViewById again.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.pelrerel.easyaccountskt.R

class ScheduleViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val monthText: TextView = view.findViewById(R.id.txtMonth)
    val emiText: TextView = view.findViewById(R.id.txtEmi)
    val interestText: TextView = view.findViewById(R.id.txtInterest)
    val principalText: TextView = view.findViewById(R.id.txtPrincipal)
    val remainingBalanceText: TextView = view.findViewById(R.id.txtRemaining)

    companion object {
        // Equals 0, the value RecyclerView.Adapter.getItemViewType returns when it is not
        // overridden.
        const val VIEW_TYPE = 0
    }
}
