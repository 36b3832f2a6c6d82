/*
 * Caches the date, description and amount text views of one summary row; the amount view is the
 * one found under the credit text id.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.pelrerel.easyaccountskt.R

class SummaryViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val dateView: TextView =
        view.findViewById(
            R.id.date_text_view
        )

    val descriptionView: TextView =
        view.findViewById(
            R.id.comment_text_view
        )

    val amountView: TextView =
        view.findViewById(
            R.id.credit_text_view
        )

    companion object {

        const val viewType = 0
    }
}
