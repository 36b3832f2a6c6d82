/*
 * Holds the views of one all-accounts row, found once when the holder is created. ModeAdapter's
 * mode 0 binding then sets texts, colours, selection styling and click listeners on recycled rows
 * without looking the views up again.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelrerel.easyaccountskt.R
import com.google.android.material.card.MaterialCardView

class SummaryViewHolder2(view: View) : RecyclerView.ViewHolder(view) {

    val customerNameView: TextView = view.findViewById(R.id.tv_customer_name)
    val balanceView: TextView = view.findViewById(R.id.tv_balance)
    val statusIcon: ImageView = view.findViewById(R.id.iv_check)
    val editIcon: ImageView = view.findViewById(R.id.iv_edit)
    /**
     * A MaterialCardView, so that selection can change its stroke width and background colour.
     */
    val summaryCard: MaterialCardView = view.findViewById(R.id.materialCardView)
    val rowContainer: View = view.findViewById(R.id.ll_row)
    val selectionIndicator: View = view.findViewById(R.id.viewLeftIndicator)
    val viewButton: TextView = view.findViewById(R.id.tv_view)
    val payButton: TextView = view.findViewById(R.id.tv_pay)
    val reportButton: TextView = view.findViewById(R.id.tv_report)

    companion object {
        const val defaultType = 0
    }
}
