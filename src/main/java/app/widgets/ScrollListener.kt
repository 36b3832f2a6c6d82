package app.widgets

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** RecyclerView's divider decoration (orientation 1 = vertical), built from the host activity. */
class ScrollListener(context: Context?, orientation: Int) : DividerItemDecoration(context!!, orientation)
