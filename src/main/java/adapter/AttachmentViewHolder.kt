/*
 * Caches the title, subtitle, amount and thumbnail views of one attachment row, looked up once at
 * construction, for SectionedListAdapter to fill when binding attachment rows.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelrerel.easyaccountskt.R

class AttachmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = view.findViewById(R.id.itemTv1)
    val subtitleText: TextView = view.findViewById(R.id.itemTv2)
    val amountText: TextView = view.findViewById(R.id.itemTv3)
    val thumbnail: ImageView = view.findViewById(R.id.itemIv3)
    companion object { const val VIEW_TYPE = 0 }
}
