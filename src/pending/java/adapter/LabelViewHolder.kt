package adapter

import android.view.View
import android.widget.TextView
import com.pelrerel.easyaccountskt.R
import J0.c0_2

/**
 * The layout must contain text_label, or construction throws.
 */
class LabelViewHolder(
    view: View
) : c0_2(view) {

    val labelView: TextView =
        view.findViewById(
            R.id.text_label
        )

    companion object {

        const val viewType = 0
    }
}
