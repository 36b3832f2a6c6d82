/*
 * Caches the title, subtitle and card views of one inflated card row at construction, so an
 * adapter binding this holder reaches them without searching the layout again.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.pelrerel.easyaccountskt.R
import com.google.android.material.card.MaterialCardView

class CardViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val titleView: TextView =
        view.findViewById(
            R.id.title_text_view
        )

    val subtitleView: TextView =
        view.findViewById(
            R.id.subtitle_text_view
        )

    val cardView: MaterialCardView =
        view.findViewById(
            R.id.card_view
        )

    companion object {

        const val viewType = 0
    }
}
